/*
 * Holds the user name, password and host used to build the database connection, and loads them
 * from db.properties or saves them back. loadParams looks for the file in the working directory,
 * then on the classpath, and uses a built-in default for each empty or missing key.
 * saveParamChanges writes the current values to the working-directory file, with the same defaults
 * for empty ones. isDBCorrectlyConfigured tests the settings by opening a DAOSource connection.
 */
package dataBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TimeZone;

public class DBSettingsManager 
{
	protected static final String NOME_DB = "obmerix";		
	protected static final String URL_PREFIX = "jdbc:mysql://localhost:3306/obmerix";	
	protected static final String SERVER_TIME_ZONE = "?useUnicode=true" + "&" +
													 "useJDBCCompliantTimezoneShift=true" + "&" +
													 "useLegacyDatetimeCode=false" + "&" +
													 "serverTimezone=" + TimeZone.getDefault().getID();
	protected static final String URL = URL_PREFIX + SERVER_TIME_ZONE;
	protected static final String USER_DEFAULT_VALUE = "root";
	protected static final String PWD_DEFAULT_VALUE = "CHANGE_ME";
	protected static final String URL_DEFAULT_VALUE = "localhost";
	protected static final String FILE_PROPERTIES = "db.properties";
	private String userName = "";
	private String password = "";
	private String url = "";
	

	
	/**
	 * Sets only the credentials; url stays empty until setUrl or loadParams, and saveParamChanges
	 * would then store the default host.
	 */
	public DBSettingsManager(String userName, String password)
	{
		this.userName = userName;
		this.password = password;
		
	}
	
	/* Carica i parametri di configurazione del database */	
	public DBSettingsManager()
	{
		loadParams();
	}
	
	public String getUserName()
	{
		return this.userName;
	}
	
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	
	public String getPassword()
	{
		return this.password;
	}
	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public String getUrl()
	{
		return this.url;
	}
	
	public void setUrl(String url)
	{
		this.url=url;
	}
	
	public void loadParams()
	{
		Properties props = new Properties();
		InputStream is = null;
		//first try loading from the current directory
        try
        {
            File f = new File(FILE_PROPERTIES);
            is = new FileInputStream( f );
        }
        catch ( Exception e ) { is = null; }

        try
        {
            if ( is == null )
            {
               //try loading from classpath
               is = this.getClass().getResourceAsStream(FILE_PROPERTIES);
            }

            props.load( is );		
            is.close();
			
			// An empty value or a missing key selects the default.
			if (!"".equals(props.getProperty("UserName", "")))
			{
				this.setUserName(props.getProperty("UserName"));
			}
			else
			{
				this.setUserName(USER_DEFAULT_VALUE);
			}
			
			if (!"".equals(props.getProperty("Password", "")))
			{
				this.setPassword(props.getProperty("Password"));
			}
			else
			{
				this.setPassword(PWD_DEFAULT_VALUE);
			}
			
			if (!"".equals(props.getProperty("Url", "")))
			{
				this.setUrl(props.getProperty("Url"));
			}
			else
			{
				this.setUrl(URL_DEFAULT_VALUE);
			}
			
        }
        catch (Exception e) 
		{
			// Reached when reading fails. Keys loaded before the failure are kept, and unlike the
			// branch above, a key present with an empty value keeps that empty value, since
			// getProperty returns the default only for a missing key.
			this.userName = props.getProperty("UserName", USER_DEFAULT_VALUE);
			this.password = props.getProperty("Password", PWD_DEFAULT_VALUE);
			this.url = props.getProperty("Url", URL_DEFAULT_VALUE);
			
		}
		
	}
	
	public void saveParamChanges()
	{
		       
		try 
		{
			Properties props = new Properties();
			if (!"".equals(this.userName))
			{
				props.setProperty("UserName", userName);
			}
			else
			{
				props.setProperty("UserName", USER_DEFAULT_VALUE);
			}
			
			if (!"".equals(this.password))
			{
				props.setProperty("Password", this.password);
			}
			else
			{
				props.setProperty("Password", PWD_DEFAULT_VALUE);
			}
			
			if (!"".equals(this.url))
			{
				props.setProperty("Url", url);
			}
			else
			{
				props.setProperty("Url", URL_DEFAULT_VALUE);
			}
			
			// The file always goes to the working directory, even when the settings came from the
			// classpath, so the next loadParams finds this file first.
			File f = new File(FILE_PROPERTIES);
			OutputStream out = new FileOutputStream( f );
			props.store(out, "File di configurazione del dabatase");
			out.close();
		}
		catch (Exception e ) 
		{
			// Failures are only printed, so the caller is not told that nothing was saved.
			e.printStackTrace();
		}
	}

	
	/* Controlla se il database è ben configurato */	
	public static boolean isDBCorrectlyConfigured() 
	{ 
		// The probe opens a fresh connection, which replaces the static connection shared by every
		// DAOSource, and closes it once checked.
		DAOSource provaDB = new DAOSource();
		boolean configurato = provaDB.checkConnection();
		provaDB.closeConnection();
		return configurato;
	}
	
	
	
}
