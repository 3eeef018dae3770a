/*
 * Sostituto (stand-in) di Microsoft SQL Server, che su questa macchina non puo' girare: non e' il
 * driver JDBC reale. Accetta gli URL jdbc:sqlserver://host:porta;databaseName=...;user=...;password=...
 * e passa il lavoro al motore H2 in MODE=MSSQLServer, su un file di database chiamato come
 * databaseName nella cartella di lavoro. Un database nuovo riceve prima lo schema <databaseName>.sql
 * del classpath. Serve solo questa macchina (un host non di loopback e' rifiutato come un server
 * irraggiungibile) e non controlla l'accesso.
 */
package sqlserver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class SqlServerDriver implements Driver {

	private static final String PREFIX = "jdbc:sqlserver:";
	/** H2 non conosce SET IDENTITY_INSERT e accetta gia' gli id espliciti nelle colonne identity */
	private static final Pattern IDENTITY_INSERT = Pattern.compile("(?i)SET\\s+IDENTITY_INSERT\\s+\\w+\\s+(ON|OFF)");

	static {
		try {
			DriverManager.registerDriver(new SqlServerDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String[] parti = url.substring(PREFIX.length()).split(";");
		String host = parti[0].replaceFirst("^//", "").replaceFirst("[:\\\\].*$", "");
		try {
			if (!InetAddress.getByName(host).isLoopbackAddress())
				throw new SQLException("Server " + host + " non raggiungibile", "08S01");
		} catch (java.net.UnknownHostException e) {
			throw new SQLException("Server " + host + " non trovato", "08S01", e);
		}
		Properties proprieta = new Properties();
		for (int i = 1; i < parti.length; i++) {
			String[] valore = parti[i].split("=", 2);
			if (valore.length == 2)
				proprieta.setProperty(valore[0].trim().toLowerCase(), valore[1].trim());
		}
		String nomeDb = proprieta.getProperty("databasename");
		if (nomeDb == null)
			throw new SQLException("databaseName mancante nell'URL", "08001");

		boolean nuovo = !new File(nomeDb + ".mv.db").exists();
		Connection h2 = DriverManager.getConnection("jdbc:h2:./" + nomeDb + ";MODE=MSSQLServer", "sa", "");
		if (nuovo)
			h2.createStatement().execute("RUNSCRIPT FROM 'classpath:/" + nomeDb + ".sql'");

		return (Connection) Proxy.newProxyInstance(SqlServerDriver.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, metodo, argomenti) -> {
					if (metodo.getName().startsWith("prepare") && argomenti[0] instanceof String)
						argomenti[0] = IDENTITY_INSERT.matcher((String) argomenti[0]).replaceAll("");
					try {
						return metodo.invoke(h2, argomenti);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
