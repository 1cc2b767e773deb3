/*
 * Implements java.sql.Connection on ServiceClient, keeping the proxy factory, an index and the
 * URL, while no JDBC call does any work. Every failure is a SQLFeatureNotSupportedException built
 * by ServiceClient.JDBCErrorNotSupport from SERVICE_CLASSNAME and the method name.
 * SERVICE_CLASSNAME is the runtime simple name, so client2.Connection, which inherits all of this,
 * produces the same messages. The two setClientInfo overloads wrap that exception because the
 * interface lets them throw only SQLClientInfoException.
 */
package dbmaster.jdbc.ws.client;

import com.caucho.hessian.client.DMHessianProxyFactory;

import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

// No remote Connection service is named yet: each method reports it is not supported
public class Connection extends ServiceClient implements java.sql.Connection
{
	protected String _url;

	/**
	 * The index goes to ServiceClient's _index; ConnectTest expects it to equal the value the
	 * server's connect returned.
	 */
	public Connection(DMHessianProxyFactory factory, long index, String url)
	{
		super(factory, index);
		_url = url;
	}

	/**
	 * Returns the exception instead of throwing it, so each method can write throw
	 * notSupported(...) and methods with a return type compile without a dummy return.
	 */
	private SQLFeatureNotSupportedException notSupported(String method)
	{
		// For example, the message reads "Connection.commit is not supported" for this class and
		// for client2.Connection alike.
		return JDBCErrorNotSupport(SERVICE_CLASSNAME, method);
	}

	public Statement createStatement() throws SQLException
	{
		throw notSupported("createStatement");
	}

	/**
	 * All createStatement overloads report the same name, so the message does not show which
	 * overload was called.
	 */
	public Statement createStatement(int a, int b) throws SQLException
	{
		throw notSupported("createStatement");
	}

	public Statement createStatement(int a, int b, int c) throws SQLException
	{
		throw notSupported("createStatement");
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	/**
	 * As with createStatement, every prepareStatement overload gives one identical message.
	 */
	public PreparedStatement prepareStatement(String sql, int a) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int[] a) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, String[] a) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int a, int b) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int a, int b, int c) throws SQLException
	{
		throw notSupported("prepareStatement");
	}

	public CallableStatement prepareCall(String sql) throws SQLException
	{
		throw notSupported("prepareCall");
	}

	/**
	 * The prepareCall overloads likewise share one message.
	 */
	public CallableStatement prepareCall(String sql, int a, int b) throws SQLException
	{
		throw notSupported("prepareCall");
	}

	public CallableStatement prepareCall(String sql, int a, int b, int c) throws SQLException
	{
		throw notSupported("prepareCall");
	}

	public String nativeSQL(String sql) throws SQLException
	{
		throw notSupported("nativeSQL");
	}

	/**
	 * Transaction control fails too, so callers cannot even read or change the auto-commit mode
	 * before deciding how to commit.
	 */
	public void setAutoCommit(boolean a) throws SQLException
	{
		throw notSupported("setAutoCommit");
	}

	public boolean getAutoCommit() throws SQLException
	{
		throw notSupported("getAutoCommit");
	}

	public void commit() throws SQLException
	{
		throw notSupported("commit");
	}

	public void rollback() throws SQLException
	{
		throw notSupported("rollback");
	}

	public void rollback(Savepoint a) throws SQLException
	{
		throw notSupported("rollback");
	}

	/**
	 * Because close throws, try-with-resources on this connection always ends in this exception;
	 * if the body also threw, this one is added as suppressed.
	 */
	public void close() throws SQLException
	{
		throw notSupported("close");
	}

	/**
	 * isClosed throws rather than answering, so code that probes connection state before use gets
	 * an exception instead of a boolean.
	 */
	public boolean isClosed() throws SQLException
	{
		throw notSupported("isClosed");
	}

	public DatabaseMetaData getMetaData() throws SQLException
	{
		throw notSupported("getMetaData");
	}

	public void setReadOnly(boolean a) throws SQLException
	{
		throw notSupported("setReadOnly");
	}

	public boolean isReadOnly() throws SQLException
	{
		throw notSupported("isReadOnly");
	}

	public void setCatalog(String a) throws SQLException
	{
		throw notSupported("setCatalog");
	}

	public String getCatalog() throws SQLException
	{
		throw notSupported("getCatalog");
	}

	public void setTransactionIsolation(int a) throws SQLException
	{
		throw notSupported("setTransactionIsolation");
	}

	public int getTransactionIsolation() throws SQLException
	{
		throw notSupported("getTransactionIsolation");
	}

	public SQLWarning getWarnings() throws SQLException
	{
		throw notSupported("getWarnings");
	}

	public void clearWarnings() throws SQLException
	{
		throw notSupported("clearWarnings");
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException
	{
		throw notSupported("getTypeMap");
	}

	public void setTypeMap(Map<String, Class<?>> a) throws SQLException
	{
		throw notSupported("setTypeMap");
	}

	public void setHoldability(int a) throws SQLException
	{
		throw notSupported("setHoldability");
	}

	public int getHoldability() throws SQLException
	{
		throw notSupported("getHoldability");
	}

	public Savepoint setSavepoint() throws SQLException
	{
		throw notSupported("setSavepoint");
	}

	public Savepoint setSavepoint(String a) throws SQLException
	{
		throw notSupported("setSavepoint");
	}

	public void releaseSavepoint(Savepoint a) throws SQLException
	{
		throw notSupported("releaseSavepoint");
	}

	public Clob createClob() throws SQLException
	{
		throw notSupported("createClob");
	}

	public Blob createBlob() throws SQLException
	{
		throw notSupported("createBlob");
	}

	public NClob createNClob() throws SQLException
	{
		throw notSupported("createNClob");
	}

	public SQLXML createSQLXML() throws SQLException
	{
		throw notSupported("createSQLXML");
	}

	/**
	 * isValid throws instead of returning false, so a pool validating connections sees an error
	 * rather than an invalid connection.
	 */
	public boolean isValid(int a) throws SQLException
	{
		throw notSupported("isValid");
	}

	public String getClientInfo(String a) throws SQLException
	{
		throw notSupported("getClientInfo");
	}

	public Properties getClientInfo() throws SQLException
	{
		throw notSupported("getClientInfo");
	}

	public Array createArrayOf(String a, Object[] b) throws SQLException
	{
		throw notSupported("createArrayOf");
	}

	public Struct createStruct(String a, Object[] b) throws SQLException
	{
		throw notSupported("createStruct");
	}

	public void setSchema(String a) throws SQLException
	{
		throw notSupported("setSchema");
	}

	public String getSchema() throws SQLException
	{
		throw notSupported("getSchema");
	}

	public void abort(Executor a) throws SQLException
	{
		throw notSupported("abort");
	}

	public void setNetworkTimeout(Executor a, int b) throws SQLException
	{
		throw notSupported("setNetworkTimeout");
	}

	public int getNetworkTimeout() throws SQLException
	{
		throw notSupported("getNetworkTimeout");
	}

	/**
	 * The Wrapper methods throw as well, so isWrapperFor cannot be used as a guard before unwrap.
	 */
	public <T> T unwrap(Class<T> a) throws SQLException
	{
		throw notSupported("unwrap");
	}

	public boolean isWrapperFor(Class<?> a) throws SQLException
	{
		throw notSupported("isWrapperFor");
	}

	/**
	 * The null first argument gives no per-property failure map; the not-supported exception is
	 * attached as the cause.
	 */
	public void setClientInfo(String a, String b) throws SQLClientInfoException
	{
		throw new SQLClientInfoException(null, notSupported("setClientInfo"));
	}

	/**
	 * Same wrapping as the single-property overload.
	 */
	public void setClientInfo(Properties a) throws SQLClientInfoException
	{
		throw new SQLClientInfoException(null, notSupported("setClientInfo"));
	}
}
