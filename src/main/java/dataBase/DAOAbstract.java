package dataBase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

public abstract class DAOAbstract implements DAO {

	/**
	 * Static, so every DAO shares one DAOSource. Each constructor call replaces it for all
	 * instances.
	 */
	protected static DAOSource conn = null; 
	// parte fissa dell'istruzione read
	protected String READ = "select * from ";
	// parte fissa dell'istruzione delete
	protected String DELETE = "delete from ";
	// parte fissa delle istruzioni usate per conteggi statistici
	protected String TOTAL_NUMBER = "select count(*) as Numero from ";
	protected static String READ_TOTAL_NUMBER;
	// necessario per usare IDENTITY_INSERT_ON_PRE e IDENTITY_INSERT_ON_POST
	private String TABLE_NAME;
	// servono per ignorare i vincoli di integrita' chiave primaria
	protected final String IDENTITY_INSERT_ON_PRE ;
	protected final String IDENTITY_INSERT_ON_POST ;
	
	

	/**
	 * Builds the table-specific READ and DELETE strings and the IDENTITY_INSERT wrappers that
	 * allow explicit identity values. The table name is concatenated into the SQL text.
	 */
	public DAOAbstract(String  TableName) {
		super();
		conn = new DAOSource();
		READ = READ + TableName;
		DELETE = DELETE + TableName;
		TABLE_NAME = TableName;
		IDENTITY_INSERT_ON_PRE = "SET IDENTITY_INSERT "+TABLE_NAME+" ON\n ";
		IDENTITY_INSERT_ON_POST ="\n SET IDENTITY_INSERT "+TABLE_NAME+" OFF";
	}

	public DAOAbstract() {
		// apre una nuova connessione
		super();
		conn = new DAOSource();
		IDENTITY_INSERT_ON_PRE = "SET IDENTITY_INSERT "+TABLE_NAME+" ON\n ";
		IDENTITY_INSERT_ON_POST = "\n SET IDENTITY_INSERT "+TABLE_NAME+" OFF";
	}

	/**
	 * @throws SQLException 
	 * @see dataBase.DAO#delete()
	 */
	@Override
	public void delete() throws SQLException {
		PreparedStatement prepStmt = null;
		try {
			if (Objects.isNull(conn))
			    conn = new DAOSource();
			// DELETE has no WHERE clause, so every row of the table is removed. Errors are printed
			// and passed on to the caller.
			prepStmt = conn.getConnection().prepareStatement(DELETE);
			prepStmt.executeUpdate();
		} catch (SQLException ex) {
			ex.printStackTrace();
			System.out.println(ex.getErrorCode());
			throw ex;
		}
		finally {
			conn.closeConnection();
		}
		
	}

	protected String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * @see dataBase.DAO#getTotalNumber()
	 */
	@Override
	public int getTotalNumber() throws SQLException {
		// Stays 0 if the query fails or returns no row.
		int risultato = 0;
		PreparedStatement prepStmt = null;
		ResultSet rsNumeroTotale = null;
		try {
			if (Objects.isNull(conn))
			    conn = new DAOSource();
			prepStmt = conn.getConnection().prepareStatement(TOTAL_NUMBER+TABLE_NAME);
			rsNumeroTotale = prepStmt.executeQuery();
			while (rsNumeroTotale.next()) {
				risultato = rsNumeroTotale.getInt("Numero");}
				rsNumeroTotale.close();
			
		} catch (SQLException ex) {
			System.out.println(String.valueOf(prepStmt)+ex.getErrorCode());
		}
		finally {
		// Closes the shared connection on success as well as on failure.
		if (!Objects.isNull(conn))
		    conn.closeConnection();
		}
		return risultato;

	}
	
	/**
	 * Returns 0 when no row comes back or the maximum is not positive.
	 */
	static int getMaxIdUtente() throws SQLException{
		PreparedStatement prepStmt = null;
		prepStmt = conn.getConnection().prepareStatement("SELECT max(IdUtente) as IdMassimo FROM Utenti;");
		ResultSet rsIdMassimo = prepStmt.executeQuery();
		int maxId = 0;
		if (rsIdMassimo.next())
			if (rsIdMassimo.getInt(1)>0)
		    	maxId = rsIdMassimo.getInt(1);
		return maxId;
	}

	/**
	 * @return String
	 */
	@Override
	public String toString() {

		String risultato = "";
		try {
			// Calls getTotalNumber, which closes the shared connection. On error the empty string
			// is returned.
			risultato = getTableName() + " " + getTotalNumber() + " record";
		} catch (SQLException e) {
            System.out.println("ERRORE: "+e.getErrorCode());
			e.printStackTrace();
		}
		return risultato;

	}

	
}
