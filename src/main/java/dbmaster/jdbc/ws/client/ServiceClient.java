/*
 * Base for client service wrappers: holds the Hessian proxy factory and an index, and offers
 * static helpers that build SQLException forms and encode bytes as Base64.
 */
package dbmaster.jdbc.ws.client;

import com.caucho.hessian.client.DMHessianProxyFactory;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Base64;

public class ServiceClient
{
	protected DMHessianProxyFactory _factory;
	protected long _index;

	/**
	 * Set per instance, so it is the runtime subclass's simple name.
	 */
	protected final String SERVICE_CLASSNAME = getClass().getSimpleName();

	public ServiceClient()
	{
	}

	public ServiceClient(DMHessianProxyFactory factory, long index)
	{
		_factory = factory;
		_index = index;
	}

	public static void JDBCError(String code, String arg) throws SQLException
	{
		// Code "E1" with arg null gives message "E1"; with arg "x" it gives "E1: x"; the code also
		// becomes the SQLState.
		throw new SQLException(arg == null ? code : code + ": " + arg, code);
	}

	public static SQLFeatureNotSupportedException JDBCErrorNotSupport(String className, String method)
	{
		return new SQLFeatureNotSupportedException(className + "." + method + " is not supported");
	}

	/**
	 * Looks one level deep only: a direct SQLException or SQLException cause is returned as is,
	 * anything else is wrapped.
	 */
	public static SQLException checkException(Exception e)
	{
		if (e instanceof SQLException)
			return (SQLException)e;
		if (e.getCause() instanceof SQLException)
			return (SQLException)e.getCause();
		return new SQLException(e.toString(), e);
	}

	public static String base64encode(byte[] data)
	{
		return Base64.getEncoder().encodeToString(data);
	}
}
