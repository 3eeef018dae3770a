/*
 * Base for the per-table writers. The named constructor appends the table name to the read and
 * delete statements, and all subclasses share one static DAOSource that every constructor
 * replaces. delete clears the whole table, getTotalNumber counts its rows for toString, and
 * getMaxIdUtente gives the largest user id. getTotalNumber, and so toString, closes the shared
 * connection when done; the next getConnection call reopens it.
 */
package dataBaseMySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

public abstract class DAOAbstract implements DAO
{
	/**
	 * Static, so the last DAO constructed decides which DAOSource every subclass uses; DAOSource
	 * closes the connection it held when it opens the new one.
	 */
	protected static DAOSource conn = null;
	
	protected String READ = "select * from ";
	
	protected  String DELETE = "delete from ";
	protected  String TOTAL_NUMBER = "select count(*) as Numero from ";
	protected static String READ_TOTAL_NUMBER;

	
	
	private String TABLE_NAME;

	public DAOAbstract(String TableName) {
		conn = new DAOSource();
		READ=READ+TableName;
		DELETE=DELETE+TableName;
		TABLE_NAME=TableName;
	}
	
	/**
	 * Leaves TABLE_NAME null and READ and DELETE without a table name.
	 */
	public DAOAbstract() {
		conn = new DAOSource();
	}

	@Override
	public void delete() throws SQLException {
		
	      PreparedStatement prepStmt = null;
		try {
			if(Objects.isNull(conn))
			{
				conn= new DAOSource();
			}
			
			// With no where clause this removes every row of the table. An error is printed and
			// passed on to the caller.
			prepStmt = conn.getConnection().prepareStatement(DELETE);
		

			prepStmt.executeUpdate();

		} catch (SQLException ex) {
			ex.printStackTrace();
			throw ex;
		}	
		}
		
	
	/**
	 * @return the TABLE_NAME
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	protected int getTotalNumber() throws SQLException {
		
		int risultato = 0;

		PreparedStatement prepStmt = null;
		ResultSet rsNumeroTotale = null;

	
		try {
			if(Objects.isNull(conn))
			{
				conn= new DAOSource();
			}
			
			// count(*) returns one row, so the loop reads it once. On SQLException the statement
			// and error code are printed and 0 is returned.
			prepStmt = conn.getConnection().prepareStatement(TOTAL_NUMBER + TABLE_NAME);
			rsNumeroTotale = prepStmt.executeQuery();

			while (rsNumeroTotale.next()) {
				risultato = rsNumeroTotale.getInt("Numero");
			}
			 rsNumeroTotale.close();
			return risultato;
	}
	
	
		catch (SQLException ex) {
			System.out.println(String.valueOf(prepStmt) + ex.getErrorCode());
		} 
		finally {
			if(!Objects.isNull(conn) )
			{
				conn.closeConnection();
			}
			
		}
		return risultato;
		
	}
	
	static int getMaxIdUtente() throws SQLException {

		PreparedStatement prepStmt = null;
		prepStmt = conn.getConnection().prepareStatement("SELECT max(Utente) as IdMassimo FROM Utenti;");
		ResultSet rsIdMassimo = prepStmt.executeQuery();
		int maxId = 0;
		// max over an empty Utenti is NULL, which getInt reads as 0, so the result is 0.
		if (rsIdMassimo.next()) {
			if (rsIdMassimo.getInt(1) > 0)
				maxId = rsIdMassimo.getInt(1);
		}
		return maxId;
	}
	
	@Override
	public String toString() 
	{
		String risultato = "";
		
		try {
			// Example: "Esami 250 record".
			risultato=TABLE_NAME + " " + getTotalNumber() + " record";
		} catch (SQLException e) {
			System.out.println("ERRORE: " +e.getErrorCode());
			e.printStackTrace();
		}
		return risultato;
	}
}
