/*
 * Each accessor takes a long index selecting whose field is returned.
 */
package com.dbmaster.jdbc.ws.IF;

public interface Xid
{
	byte[] getBranchQualifier(long index);

	int getFormatId(long index);

	byte[] getGlobalTransactionId(long index);
}
