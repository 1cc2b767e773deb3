// Stand-in for the driver's server, used by the tests; it has its own RSA key pair
package com.dbmaster.jdbc.ws;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class DriverServer implements com.dbmaster.jdbc.ws.IF.Driver
{
	public final HttpServer server;
	public final KeyPair keys;
	public String receivedPassword;
	public long index = 0;
	private final String user;
	private final String password;
	private Key session;

	public DriverServer(String user, String password) throws Exception
	{
		this.user = user;
		this.password = password;
		keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		HessianSkeleton skeleton = new HessianSkeleton(this, com.dbmaster.jdbc.ws.IF.Driver.class);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/dmjdbct3s/Driver", exchange ->
		{
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody())
			{
				skeleton.invoke(exchange.getRequestBody(), out);
			}
			catch (Exception e)
			{
				throw new IOException(e);
			}
		});
		server.start();
	}

	public byte[] prepare() throws SQLException
	{
		try
		{
			session = KeyGenerator.getInstance("DES").generateKey();
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
			return cipher.doFinal(session.getEncoded());
		}
		catch (Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	public ConnectionInfo connect2(String url, String[] info) throws SQLException
	{
		ConnectionInfo result = new ConnectionInfo();
		result._index = connect(url, info);
		return result;
	}

	public long connect(String url, String[] info) throws SQLException
	{
		List<String> names = Arrays.asList(info);
		try
		{
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, session);
			receivedPassword = new String(cipher.doFinal(Base64.getDecoder().decode(info[names.indexOf("password") + 1])), "UTF-8");
		}
		catch (Exception e)
		{
			throw new SQLException(e.toString());
		}
		if (!user.equals(info[names.indexOf("user") + 1]) || !password.equals(receivedPassword))
			throw new SQLException("Invalid user or password");
		return ++index;
	}
}
