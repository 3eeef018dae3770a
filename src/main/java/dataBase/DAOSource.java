package dataBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The Connection is static and shared by all instances, while each instance keeps its own
 * isConnected flag.
 */
public class DAOSource 
{
	protected static final String NOME_DB = "Obmerix";
	protected static final String SERVER_NAME = "localhost";	
	protected static final String SERVER_PORT = "1433";
	protected static final String JDBC_DRIVER = "jdbc:sqlserver";
	protected static final String URL_PREFIX = JDBC_DRIVER + "://" + SERVER_NAME + ":" + SERVER_PORT + "/" + NOME_DB;
	protected static final String SERVER_TIME_ZONE = "?useUnicode=true" + "&" +
    												 "useJDBCCompliantTimezoneShift=true" + "&" +
    												 "useLegacyDatetimeCode=false" + "&" +
    												 "serverTimezone=" + TimeZone.getDefault().getID();
	protected static final String URL = URL_PREFIX + SERVER_TIME_ZONE;
	private static Connection con = null;
	private boolean isConnected = false;

	/* Crea una nuova connessione al database */
	public DAOSource() 
	{
		createInstanceConnection();
    }

	/* Restituisce la connessione per accedere al database*/
	public Connection getConnection() throws SQLException 
	{
		// Reconnects only when this instance's flag is false. The state of the shared connection
		// itself is not checked.
		if (!this.isConnected) createInstanceConnection();
		// Without a connection of its own the caller gets an SQLException, never a null connection
		// or one that another instance opened with older settings.
		if (!this.isConnected) throw new SQLException("errore di connessione al db");

		return con;
	}

	/* Chiude la connessione al database */
	public void closeConnection() 
	{
		try 
		{
			if(!Objects.isNull(con))
			{
				con.close();
				this.isConnected = false;				
			}
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}

	/* Controlla se la connessione al database è ancora attiva */
	public boolean checkConnection() { return this.isConnected; }

	/* Crea una nuova connessione  */
	private void createInstanceConnection() 
	{
		
		try 
		{DBSettingsManager dbManager = new DBSettingsManager();
		dbManager.loadParams();
        // Uses SQL Server's semicolon property syntax, with host (Url) and credentials read from
        // db.properties by DBSettingsManager.
        String connectionUrl = JDBC_DRIVER + "://" + dbManager.getUrl() + ":" + SERVER_PORT + 
        					   ";databaseName=" + NOME_DB + ";user=" + dbManager.getUserName() +
        					   ";password=" + dbManager.getPassword();			
			Connection nuova = DriverManager.getConnection(connectionUrl);
			// The shared connection opened before is closed as the new one replaces it.
			if (!Objects.isNull(con)) con.close();
			con = nuova;
			this.isConnected = true;
		} 
		catch (SQLException e) 
		{
			// 18456 is SQL Server's login-failed code. On any failure isConnected stays false.
			if (e.getErrorCode() == 18456)
				System.out.println("errore di connessione al db");
			else
				System.out.println(e.getMessage());
			
		}
	}
}
