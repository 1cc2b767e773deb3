/*
 * Adds a ConnectionInfo, kept in _info, to the client Connection; every JDBC method is inherited,
 * so each still throws.
 */
package dbmaster.jdbc.ws.client2;

import com.caucho.hessian.client.DMHessianProxyFactory;
import com.dbmaster.jdbc.ws.ConnectionInfo;

public class Connection extends dbmaster.jdbc.ws.client.Connection
{
	protected ConnectionInfo _info;

	public Connection(DMHessianProxyFactory factory, long index, String url, ConnectionInfo info)
	{
		super(factory, index, url);
		_info = info;
	}
}
