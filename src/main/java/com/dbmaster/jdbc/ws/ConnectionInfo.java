/*
 * Serializable holder for the long index returned by Driver.connect2.
 */
package com.dbmaster.jdbc.ws;

import java.io.Serializable;

public class ConnectionInfo implements Serializable
{
	public long _index;
}
