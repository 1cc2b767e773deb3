package dbmaster.jdbc.ws.client;

import com.caucho.hessian.client.DMHessianProxyFactory;
import com.dbmaster.jdbc.ws.ConnectionInfo;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Driver extends ServiceClient implements java.sql.Driver 
{
	public static final String DM_VERSION_INFO = "5.4.8 (#31916 , 20250507)";			
	private static final int majorVersion = 1;
	private static final int minorVersion = 0;
	
	private final boolean jdbcCompliant = false;

	/**
	 * Runs once when the class loads, so loading the class is enough to make the driver visible to
	 * DriverManager. A registration failure is only printed, so the class still loads.
	 */
	static
	{
		try 
		{
			//Register the JDBC driver with DriverManager
			DriverManager.registerDriver(new Driver());
		} 
		catch (Exception ex) 
		{
			// Registration failed; report it and continue
			ex.printStackTrace();
		}	
	}



	public boolean acceptsURL(String url) throws SQLException
	{
	    //Check if URL is valid
		return parseURL(url) != null ;
	}

	
	private String[] parseURL(String url)
	{
		String host[] = new String[2];
		int upTo = 0;
	    if (!url.regionMatches(true, 0, "jdbc:dbmaster:type3:", 0, "jdbc:dbmaster:type3:".length()))
	    	return null;
	    
	    upTo += "jdbc:dbmaster:type3:".length();
	   
	    if (url.startsWith("//", upTo))
	    {
	    	upTo += 2;
	    	
	    	try
	    	{
	    		// If no "/" follows the host, indexOf returns -1 and substring throws, so the URL
	    		// is rejected.
	    		host[0] = url.substring(upTo, url.indexOf("/", upTo));
		    	
		    	upTo = url.indexOf("/", upTo) + 1;
	    	}
	    	catch (Exception e)
	    	{
	    		return null;
	    	}
	    }
	    else
	    {
	    	//Default host if not specified
	    	host[0] = "localhost:8080";
	    }
	    
	    //If database name is not supplied, return null
    	host[1] = url.substring(upTo);
    	if (host[1] == null || host[1].length() == 0)
    		return null;
	    
	    
	    return host;
	}
	
	
	
	
	
	private static final BigInteger PUB_MODULUS = new BigInteger("149452576674944758472554527003514467412149574469423601633018765231808912545232366454729347814395603777554351983768075252257698433772454205737391748614067352775001418320822687086093964081189053622920841458116064376970842712123912179003063244669995000875922734745993724319423717626032623686051765155163431418031");
    
	private static final BigInteger PUB_EXPONENT = new BigInteger("65537");

	
	/**
	 * Built on the first prepare call and reused by every later connection in the JVM.
	 */
	private static PublicKey publicKey = null;
	
	
	/**
	 * Fetches the session key from the remote driver and unwraps it. The server's bytes must be
	 * PKCS#1-encrypted with the private key that pairs with PUB_MODULUS, or doFinal throws.
	 */
	private Key prepare(com.dbmaster.jdbc.ws.IF.Driver driver) throws Exception
	{
		if (publicKey == null)
		{
		    RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(PUB_MODULUS, 
				    PUB_EXPONENT);

			//Create the Public key to initialize the cipher
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publicKey = kf.generatePublic(publicKeySpec);
		}
	    
		//Get the encrypted DES key from host
		byte[] desKeyEncoded = driver.prepare();
		
		
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
	    
		byte[] unencryptedKey = cipher.doFinal(desKeyEncoded);
		
		// The decrypted bytes are used directly as the DES key material.
		return new SecretKeySpec(unencryptedKey, "DES");
	}
	
	
	
	/**
	 * Returns the DES ciphertext of the UTF-8 bytes, encoded as text by base64encode. A null key
	 * passes the data through unchanged.
	 */
	private String encrypt(Key key, String data) throws Exception
	{
		if (key == null)
			return data;
		
		//encrypt the data with the session DES key
	    Cipher cipher = Cipher.getInstance("DES");
	    
	    cipher.init(Cipher.ENCRYPT_MODE, key);
	    	    
	    return base64encode(cipher.doFinal(data.getBytes("UTF-8")));
	}
	
	
	
	
	
	
	
	

	public Connection connect(String url, Properties info) throws SQLException 
	{
	    // Check if the driver is accepting URLs for connecting
		String host[] = parseURL(url);
		
	    if (host == null)
	    	return null;
	    
	    try
	    {
	    	
	    	String hostName = host[0];
	    	if (hostName == null)
	    		hostName = "localhost:8080";
	    	
			DMHessianProxyFactory factory = new DMHessianProxyFactory("com.dbmaster.jdbc.ws.IF", "http://"+hostName+"/dmjdbct3s/", getClass().getClassLoader());
		
			
			// Get remote driver interface
		    com.dbmaster.jdbc.ws.IF.Driver driver = (com.dbmaster.jdbc.ws.IF.Driver)factory.createObject(SERVICE_CLASSNAME);
		    	    
		    
		    Key key = prepare(driver);
		    	    
		    // Convert to array of Strings
			Enumeration names = info.keys();
		    // Sized for one name/value pair per property plus the leading VERSION pair. For
		    // example, 2 properties give 6 slots.
		    String[] propertiesArray = new String[(info.size()+1)*2];
			Object key2 = null;
			int i=0;
			propertiesArray[i++] = "VERSION";
			propertiesArray[i++] = DM_VERSION_INFO;
			while (names.hasMoreElements())
			{
				key2 = names.nextElement();
				propertiesArray[i++] = key2.toString();
				// The name match ignores case, so "PASSWORD" is also encrypted. Every other value
				// is sent as-is, and a non-String value throws ClassCastException here.
				if (key2.toString().compareToIgnoreCase("password") == 0)
					propertiesArray[i++] = encrypt(key, (String)info.get(key2));
				else
					propertiesArray[i++] = (String)info.get(key2);
			}
			
			
		    try
		    {
		        // Any failure of connect2 falls back to connect on the same proxy and properties.
		        // The canonical URL passed to the Connection always carries the resolved host.
		        ConnectionInfo rInfo = driver.connect2("jdbc:dbmaster:"+host[1], propertiesArray);
		        
		        return new dbmaster.jdbc.ws.client2.Connection(factory, rInfo._index, "jdbc:dbmaster:type3://"+hostName+"/"+host[1], rInfo);
		    }
		    catch (Exception e)
		    {
	            long connID = driver.connect("jdbc:dbmaster:"+host[1], propertiesArray);	            
	            
	            return new Connection(factory, connID, "jdbc:dbmaster:type3://"+hostName+"/"+host[1]);
		    }
		    
	    }
	    catch (Exception e)
	    {
	    	// Every failure, from proxy creation, key exchange or both connect attempts, is
	    	// converted through checkException.
	    	throw checkException(e);
	    }
	}

	
	
	public int getMajorVersion() 
	{
	    //just returns the major version
		return majorVersion;
	}
	
	public int getMinorVersion() 
	{
	    //just returns the minor version
		return minorVersion;
	}
	
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException 
	{
		 throw JDBCErrorNotSupport(SERVICE_CLASSNAME, "getPropertyInfo(String url, Properties info)");
	}
	
	/* The driver does not claim JDBC compliance. */ 
	public boolean jdbcCompliant() 
	{
		return jdbcCompliant;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw JDBCErrorNotSupport(SERVICE_CLASSNAME, "getParentLogger()");
	}

	public static String getDMVersion()
	{
		return DM_VERSION_INFO;
	}

}
