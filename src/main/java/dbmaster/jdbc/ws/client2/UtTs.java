/*
 * Converts a fractional day count, given as a double or BigDecimal, into java.sql Date, Time or
 * Timestamp values. xdec2ts splits the count into whole days, seconds and nanoseconds, and UtDate
 * turns those parts into values.
 */
package dbmaster.jdbc.ws.client2;

import dbmaster.jdbc.ws.client.ServiceClient;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class UtTs extends ServiceClient
{
	
	
	
	// Splits the value into days, seconds and nanoseconds
	public static void xdec2ts(int[] result, double ums) throws SQLException
	{
	
		// Values outside the int range are reported through JDBCError before the day part is cast.
		if (ums > Integer.MAX_VALUE || ums < Integer.MIN_VALUE) 
			JDBCError("ERR_INVALID_DATE_INTEGER", null);
	
		// For example, 1.75 gives 1 day, then 0.75 × 86400 = 64800 seconds, then 0 milliseconds.
		result[0] = (int)ums;
		ums -= result[0];
		ums *= 86400;
		result[1] = (int)ums;
		ums -= result[1];
		ums *= 1000;
	
		int millis = (int)ums;
		// Milliseconds are rounded half-up. For example, 999.6 ms becomes 1000 ms, or 1E9 ns,
		// which carries into one more second, and 86400 seconds carries into one more day.
		if (ums - millis >= 0.5)
		{
			millis++;
			result[2] = (int)(millis * 1000000L);
	
			if (result[2] >= 1E09)
			{
				result[2] = 0;
				result[1]++;
				if (result[1] >= 86400)
				{
					result[1] = 0;
					result[0]++;
				}
			}
		}
		else
		{
			result[2] = (int)(millis * 1000000L);
		}
	}
	
	public static java.sql.Date dec2date(BigDecimal dec) throws SQLException
	{
		return dec2date(dec.doubleValue());
	}

	
	public static java.sql.Date dec2date(double ums) throws SQLException
	{
	
		int[] result = new int[3];
	
		xdec2ts(result, ums);
	
		return UtDate.i2date(result[0]);
	}

	public static Time dec2time(BigDecimal dec) throws SQLException
	{
		return dec2time(dec.doubleValue());
	}
	
	
	public static Time dec2time(double ums) throws SQLException
	{
	
		int[] result = new int[3];
	
		xdec2ts(result, ums);
	
		return UtDate.i2time(result[1]);
	
	}

	public static Timestamp dec2ts(BigDecimal dec) throws SQLException		
	{
		return dec2ts(dec.doubleValue());
	}
	
	public static Timestamp dec2ts(double ums) throws SQLException
	{
	
		int[] result = new int[3];
	
		xdec2ts(result, ums);
	
		// Adds the millisecond values of the date and the time of day, then sets nanos, which
		// replaces the sub-second part.
		Timestamp ts = new Timestamp(UtDate.i2date(result[0]).getTime() + UtDate.i2time(result[1]).getTime());
		ts.setNanos(result[2]);
		return ts;
	}
	
}
