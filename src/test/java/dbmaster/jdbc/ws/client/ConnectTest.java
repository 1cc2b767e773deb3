/*
 * Starts a local Hessian driver server for user scott, password tiger, then connects through
 * DriverManager after setting Driver's static publicKey by reflection. Tests expect the built-in
 * key to fail, the server's own public key to succeed, and a wrong password to fail.
 */
package dbmaster.jdbc.ws.client;

import static org.junit.Assert.assertEquals;

import com.dbmaster.jdbc.ws.DriverServer;

import java.lang.reflect.Field;
import java.security.PublicKey;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConnectTest
{
	private static DriverServer server;

	@BeforeClass
	public static void start() throws Exception
	{
		server = new DriverServer("scott", "tiger");
		// Loading the class registers it with DriverManager, which connect needs.
		Class.forName("dbmaster.jdbc.ws.client.Driver");
	}

	// null: Driver's built-in key
	private static java.sql.Connection connect(PublicKey key, String password) throws Exception
	{
		Field field = Driver.class.getDeclaredField("publicKey");
		field.setAccessible(true);
		// The field is static, so the target is null and the value stays set for later tests.
		field.set(null, key);
		Properties props = new Properties();
		props.put("user", "scott");
		props.put("password", password);
		// The server bound port 0, so the real port is read back here.
		return DriverManager.getConnection("jdbc:dbmaster:type3://127.0.0.1:" + server.server.getAddress().getPort() + "/db", props);
	}

	@Test(expected = SQLException.class)
	public void genuineKeyRefusesStandIn() throws Exception
	{
		connect(null, "tiger");
	}

	@Test
	public void connectsWithStandInKey() throws Exception
	{
		// A successful login is expected to yield a client2.Connection.
		dbmaster.jdbc.ws.client2.Connection c = (dbmaster.jdbc.ws.client2.Connection)connect(server.keys.getPublic(), "tiger");
		assertEquals(server.index, c._index);
		// The server decrypted the password the client sent, so this checks the encryption round
		// trip.
		assertEquals("tiger", server.receivedPassword);
	}

	@Test(expected = SQLException.class)
	public void wrongPasswordFails() throws Exception
	{
		connect(server.keys.getPublic(), "lion");
	}
}
