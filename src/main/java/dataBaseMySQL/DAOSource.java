package dataBaseMySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Opens the JDBC connection for all DAOs. The Connection field is static, so every instance hands
 * out the one opened last.
 */
class DAOSource {
	
	protected static final String NOME_DB = "Obmerix";

	protected static final String SERVER_NAME = "localhost";
	
	protected static final String SERVER_PORT = "1433";

	protected static final String JDBC_DRIVER = "jdbc:sqlserver";


	protected static final String URL_PREFIX = JDBC_DRIVER + "://" + SERVER_NAME + ":" + SERVER_PORT + "/"
			+ NOME_DB;

	protected static final String SERVER_TIME_ZONE = "?useUnicode=true" + "&useJDBCCompliantTimezoneShift=true" + "&"
			+ "useLegacyDatetimeCode=false" + "&serverTimezone=" + TimeZone.getDefault().getID();


	protected static final String URL = URL_PREFIX + SERVER_TIME_ZONE;

	private static Connection con = null;
	private boolean isConnected = false;

	// Costruttore della classe: apre subito la connessione
	public DAOSource() {

		createInstanceConnection();
	}

	// Restituisce la connessione corrente, aprendola se non connessa; senza connessione lancia
	// SQLException
	public Connection getConnection() throws SQLException {
		if (!isConnected)
			createInstanceConnection();
		if (!isConnected)
			throw new SQLException("errore di connessione al db");
		return con;

	}

	// Chiude la connessione corrente
	public void closeConnection() {
		try {
			if (!Objects.isNull(con)) {
				con.close();
				isConnected = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Restituisce true se è aperta la connessione false altrimenti
	public boolean checkConnection() {

		return isConnected;
	}

	// Apre la connessione con le credenziali lette da DBSettingsManager
	private void createInstanceConnection() {

		try {
			DBSettingsManager dbManager = new DBSettingsManager();
			dbManager.loadParams();

			// Credentials are read again on every open, so changed settings apply at the next
			// reconnect; host and database are fixed.
			String connectionUrl = JDBC_DRIVER + "://" + SERVER_NAME + ":" + SERVER_PORT + ";"
					+ "databaseName=" + NOME_DB + ";user=" + dbManager.getUserName() + ";password="
					+  dbManager.getPassword();

			Connection nuova = DriverManager.getConnection(connectionUrl);
			// The shared connection opened before is closed as the new one replaces it.
			if (!Objects.isNull(con))
				con.close();
			con = nuova;
			isConnected = true;
		} catch (Exception e) {
			System.out.println(e);
		}

	}
}
