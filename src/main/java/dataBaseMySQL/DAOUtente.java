/*
 * Adds 100 new user ids after the largest existing one, and provides the largest-id lookup the
 * other writers use to bound their per-user loops; read and readAll return null.
 */
package dataBaseMySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;

import to.Risultato;

public class DAOUtente extends DAOAbstract implements DAO {

 
	protected static final String TABLE_NAME = "Utenti";
	protected static final String INSERT = "insert into "+ TABLE_NAME +"(Utente) values (?)";
 	protected static final String MAX_ID = "SELECT max(Utente) as IdMassimo FROM Utenti;";

	
	public DAOUtente() {
		super(TABLE_NAME);
	}

	@Override
	public void write(){
		 
		PreparedStatement prepStmt = null;
 	  		try {
 				
			// Example: with largest id 100, ids 101 to 200 are inserted; with an empty table, 1 to
			// 100.
			int 	minId=getMaxIdUtente()+1;
			int	 maxId=minId+100;
					 prepStmt = conn.getConnection().prepareStatement(INSERT);

					 for(;minId<maxId;minId++) 
					{
						prepStmt.setInt(1, minId);
						prepStmt.executeUpdate();
				  	}
			
			
			} catch (SQLException ex) {
   	    	    // A failure stops the loop; ids already inserted remain.
   	    	    System.out.println(ex.getErrorCode());
			} finally {
				conn.closeConnection();
			}

 		}

	@Override
	public Set<Risultato> readAll() throws SQLException {
		 
		return null;
	}

	@Override
	public Set<Risultato> read(int id) throws SQLException {
		return null;
	}
	
	
	static int getMaxIdUtente() throws SQLException {

		PreparedStatement prepStmt = null;
		// Scroll-insensitive so that first() below is allowed; a forward-only result set would
		// reject it.
		prepStmt = conn.getConnection().prepareStatement(MAX_ID, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		int maxId = 0;
		ResultSet rsIdMassimo;
		try {
			rsIdMassimo = prepStmt.executeQuery();
			
				if (rsIdMassimo.first()) {
					// An empty table's NULL maximum reads as 0, so 0 is returned.
					if (rsIdMassimo.getInt(1) > 0)
						maxId = rsIdMassimo.getInt(1);
				}
		  
			
		} catch (Exception e) {
			System.out.println("ERRORE in: getMaxIdUtente" + "\n");
			e.printStackTrace();
		}
		return maxId;
	}



	}
