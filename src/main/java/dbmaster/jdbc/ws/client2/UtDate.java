package dbmaster.jdbc.ws.client2;

import java.sql.Date;
import java.sql.Time;

public class UtDate
{
	// Days since 1970-01-01
	public static Date i2date(int days)
	{
		return new Date(days * 86400000L);
	}

	// Seconds of the day
	public static Time i2time(int seconds)
	{
		return new Time(seconds * 1000L);
	}
}
