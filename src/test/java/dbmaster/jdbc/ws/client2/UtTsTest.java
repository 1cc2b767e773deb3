/*
 * Tests UtTs decimal-day conversions and their int-range check.
 */
package dbmaster.jdbc.ws.client2;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.junit.Test;

public class UtTsTest
{
	@Test
	public void splitsDaysAndTimeOfDay() throws Exception
	{
		BigDecimal dec = new BigDecimal("1.5");
		// 1.5 days: day part 86400000 ms, half day 43200000 ms, timestamp their sum 129600000.
		assertEquals(86400000L, UtTs.dec2date(dec).getTime());
		assertEquals(43200000L, UtTs.dec2time(dec).getTime());
		assertEquals(129600000L, UtTs.dec2ts(dec).getTime());
	}

	@Test(expected = SQLException.class)
	public void outsideIntRangeFails() throws Exception
	{
		// Exceeds Integer.MAX_VALUE 2147483647, so SQLException is expected.
		UtTs.dec2ts(new BigDecimal("3000000000"));
	}
}
