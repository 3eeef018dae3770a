package dataBaseMySQL;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Holds the user name, password and url for the MySQL server. They are read from and written to
 * db.properties.
 */
public class DBSettingsManager {
	
	
	/**
	 * parametri per la connessione al server MySQL
	 */
	protected static final String NOME_DB = "obmerix"; /** nome del database di default*/
	
	protected static final String URL_PREFIX = "jdbc:mysql://localhost:3306/" + NOME_DB;
	/**
	 * Query string added to the JDBC url. serverTimezone takes the JVM default zone ID once, when
	 * the class is initialised, so later changes to the default zone are not seen.
	 */
	protected static final String SERVER_TIME_ZONE = "?" + "useUnicode=true"
			+ "&useJDBCCompliantTimezoneShift=true"
			+ "&useLegacyDatetimeCode=false"
			+ "&serverTimezone="
			+ TimeZone.getDefault().getID();

	/**
	 * Full JDBC url: host and port, database name, then the query parameters above.
	 */
	protected static final String URL = URL_PREFIX + SERVER_TIME_ZONE;
	
	
	/**
	 * valori di default per le credenziali di accesso e url del database
	 */
	protected static final String USER_DEFAULT_VALUE = "root";
	protected static final String PWD_DEFAULT_VALUE = "CHANGE_ME";
	protected static final String URL_DEFAULT_VALUE = "localhost";
	
	/**
	 * contiene il nome del file di configurazione del database relativo alle credenziali di accesso 
	 */
	protected static final String FILE_PROPERTIES = "db.properties";
	
	
	
	private String userName = ""; // contiene l'attuale nome utente di log-in al server
	private String password = ""; // contiene l'attuale password di log-in al server
	private String url = ""; // contiene l'attuale url del server
	
	/**
	 * Costruisce un oggetto DBSettingsManager impostando username e password
	 * @param userName nuovo user name 
	 * @param password nuova password 
	 */
	public DBSettingsManager(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}
	
	
	/**
	 * Costruisce un oggetto DBSettingsManager 
	 */
	public DBSettingsManager() {
	}
	
	
	/**
	 * Restituisce l'username contenuto attualmente
	 * @return username
	 */
	public String getUserName() {
		return userName;
	}
	
	/**
	 * Modifica la username contenuta 
	 * @param userName nuovo username
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}


	/**
	 * Restituisce la password contenuta attualmente
	 * @return password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Modifica la Password contenuta 
	 * @param password nuova Password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	
	
	/**
	 * Restituisce l'Url contenuto attualmente
	 * @return url
	 */
	public String getUrl() {
		return url;
	}


	/**
	 * Modifica l'url contenuto 
	 * @param url nuovo url
	 */
	public void setUrl(String url) {
		this.url = url;
	}


	/**
	 * Carica nei campi della connessione le impostazioni contenute nel file di configurazione del database. 
	 * Se il file non viene trovato carica l'utente di default "root" e la password di default
	 */
	public void loadParams() {
		// Each key missing from the file falls back to its default below. If neither source opens,
		// props stays empty and all three defaults apply.
		Properties props = new Properties();
		InputStream is = null;
		
		/**
		 * Primo tentativo: legge il file come file su path hardcoded
		 */
		try 
		{
			// This is a relative path, so it is resolved against the process working directory and
			// not the class location.
			File f = new File(FILE_PROPERTIES); //apre un streaming del file
			is = new FileInputStream(f);		
		}
		catch (Exception e) 
		{// ignora l'eccezione
			is = null;
		}
		
		/**
		 * Se il primo tentativo non va a buon fine:
		 * Legge il file come risorsa nello stesso package della classe DBSettingsManager
		 */
		try 
		{
			// This lookup is relative to this class's package on the classpath and returns null
			// when nothing is there. load then throws, and the catch swallows that.
			if (is == null)
				is = getClass().getResourceAsStream(FILE_PROPERTIES);
			
			props.load(is); //carica le proprietà dallo streaming del file
			is.close();
		}
		catch (Exception e) 
		{// ignora l'eccezione
		}

		
		
		userName = props.getProperty("UserName", USER_DEFAULT_VALUE);
		
		password = props.getProperty("Password", PWD_DEFAULT_VALUE);
		
		url = props.getProperty("Url", URL_DEFAULT_VALUE);
	}
	

	
	
	/**
	 * Salva nel file di configurazione del database l'impostazioni UserName, Password e Url
	 * 
	 */
	public void saveParamChanges() {
		try {
			Properties props = new Properties();
			
			if(!"".equals(userName))
			    props.setProperty("UserName", userName);
			else
				props.setProperty("UserName", USER_DEFAULT_VALUE);
			
			if(!"".equals(password))
			    props.setProperty("Password", password);
			else
				props.setProperty("Password", PWD_DEFAULT_VALUE);
			
			if(!"".equals(url))
			    props.setProperty("Url", url);
			else
				props.setProperty("Url", URL_DEFAULT_VALUE);

			// Replaces the whole file in the working directory, the same path loadParams tries
			// first. Keys not set above are not kept.
			File f = new File(FILE_PROPERTIES);
			OutputStream out = new FileOutputStream(f);

			props.store(out, "File di configurazione del dabatase");
			out.close();

		} 
		catch (Exception e ) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Verifica la valididita' delle credenziali di accesso sotto forma di file di configurazione del database
	 * @return true se le credenziali sono valide. false altrimenti
	 */
	public static boolean isDBCorrectlyConfigured()
	{
		
		// Validity is judged only by the boolean that checkConnection returns for a fresh
		// DAOSource, whose connection is then closed.
		DAOSource provaDB = new DAOSource(); 
		boolean configurato = provaDB.checkConnection();
		provaDB.closeConnection();

		return configurato;	
	}
	
	
	
	
	
	
}
