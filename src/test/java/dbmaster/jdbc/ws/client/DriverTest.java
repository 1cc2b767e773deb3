/*
 * Checks the client Driver without a server: registration on class load, which URLs it accepts,
 * its version values, that getPropertyInfo throws SQLException, and that a locally built Xid
 * returns its constructor values.
 */
package dbmaster.jdbc.ws.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

public class DriverTest
{
	private final Driver driver = new Driver();

	@Test
	public void registersWithDriverManager() throws Exception
	{
		Class.forName("dbmaster.jdbc.ws.client.Driver");
		// Port 9 is never contacted; getDriver only matches the URL against registered drivers.
		assertTrue(DriverManager.getDriver("jdbc:dbmaster:type3://127.0.0.1:9/db") instanceof Driver);
	}

	@Test
	public void acceptsURL() throws Exception
	{
		// Per these cases, acceptance needs the jdbc:dbmaster:type3: prefix and a non-empty
		// database name, either after host and slash or directly after the prefix.
		assertTrue(driver.acceptsURL("jdbc:dbmaster:type3://host:8080/db"));
		assertTrue(driver.acceptsURL("jdbc:dbmaster:type3:db"));
		assertFalse(driver.acceptsURL("jdbc:dbmaster:type3://host:8080/"));
		assertFalse(driver.acceptsURL("jdbc:other:type3://host:8080/db"));
		assertFalse(driver.acceptsURL("jdbc:dbmaster:type3://host:8080"));
	}

	@Test
	public void versions()
	{
		assertEquals(1, driver.getMajorVersion());
		assertEquals(0, driver.getMinorVersion());
		assertFalse(driver.jdbcCompliant());
		// getDMVersion is expected to return the DM_VERSION_INFO constant.
		assertEquals(Driver.DM_VERSION_INFO, Driver.getDMVersion());
	}

	@Test(expected = SQLException.class)
	public void getPropertyInfoNotSupported() throws Exception
	{
		driver.getPropertyInfo("jdbc:dbmaster:type3:db", new Properties());
	}

	@Test
	public void localXidGivesItsValues()
	{
		// Unlike the remote Xid interface, this Xid takes its values in the constructor and its
		// getters take no index.
		Xid xid = new Xid(7, new byte[] {1}, new byte[] {2});
		assertEquals(7, xid.getFormatId());
		assertArrayEquals(new byte[] {1}, xid.getGlobalTransactionId());
		assertArrayEquals(new byte[] {2}, xid.getBranchQualifier());
	}
}
