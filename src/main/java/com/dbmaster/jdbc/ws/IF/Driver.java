/*
 * Remote driver interface whose connect methods take a URL and string array and return a
 * connection index, plain or in ConnectionInfo.
 */
package com.dbmaster.jdbc.ws.IF;

import com.dbmaster.jdbc.ws.ConnectionInfo;

import java.sql.SQLException;

public interface Driver
{
	byte[] prepare() throws SQLException;

	ConnectionInfo connect2(String url, String[] info) throws SQLException;

	long connect(String url, String[] info) throws SQLException;
}
