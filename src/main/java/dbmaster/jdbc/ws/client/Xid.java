/*
 * Implements the XA transaction id in one of two modes. The package-private constructor binds to a
 * remote Xid service object through the factory and index. The public constructor holds the format
 * id, global transaction id and branch qualifier locally. Each getter returns the local field when
 * _factory is null and otherwise queries the service with _index.
 */
package dbmaster.jdbc.ws.client;

import com.caucho.hessian.client.DMHessianProxyFactory;

public class Xid extends ServiceClient implements javax.transaction.xa.Xid 
{	
	protected int formatId;
	protected byte[] gtrId;
	protected byte[]bqual;
	
	private com.dbmaster.jdbc.ws.IF.Xid _xid = null;
	
	
	Xid(DMHessianProxyFactory factory, long index) throws Exception
	{
		super(factory, index);
		
		_xid = (com.dbmaster.jdbc.ws.IF.Xid)factory.createObject(SERVICE_CLASSNAME);
	}

	public Xid(int formatId, byte[] gtrId, byte[] bqual)
	{
		super();
		
		this.formatId = formatId;
		this.gtrId = gtrId;
		this.bqual = bqual;
	}
	
	public byte[] getBranchQualifier()
	{
		if (_factory == null)
			return bqual;
    	
    	try
    	{
    		return _xid.getBranchQualifier(_index);
    	}
    	catch (Exception e)
    	{
    		// The Xid interface methods declare no checked exceptions, so remote failures surface
    		// as RuntimeException.
    		throw new RuntimeException(e);
    	}
    }

	public int getFormatId()
    {
    	if (_factory == null)
			return formatId;
    	
    	try
    	{
    		return _xid.getFormatId(_index);
    	}
    	catch (Exception e)
    	{
    		throw new RuntimeException(e);
    	}
    }

    public byte[] getGlobalTransactionId()
    {
    	if (_factory == null)
			return gtrId;
	
    	try
    	{
    		return _xid.getGlobalTransactionId(_index);
    	}
    	catch (Exception e)
    	{
    		throw new RuntimeException(e);
    	}
    }
}
