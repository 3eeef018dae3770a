/*
 * Fills Scene with random play sessions: for each user up to the largest id in Utenti, 49
 * sessions, each on one date from TimeConverter with one row per attempt at ordered times. Errors
 * are printed, not thrown, and the shared connection is closed at the end.
 */
package dataBaseMySQL;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.time.LocalDate;
import java.util.List;
import java.util.Random;
import java.util.Set;

import to.Risultato;

import utility.TimeConverter;

public class DAOScena extends DAOAbstract implements DAO {

	protected static final String TABLE_NAME = "Scene";
	protected static final int NUMERO_SCENE = 5;
	protected static final int NUMERO_RECORD = 50;

	protected static final String INSERT = "insert into "
			+ TABLE_NAME
			+ " (Scena, Tentativo, Esito, DataInizio, OraInizio, Utente)"
			+ "values (?, ?, ?, ?, ?, ?)";

	@Override
	public void write()  {
 		PreparedStatement prepStmt = null;
 	  try {
 		// Kept only when the query returns no row. Otherwise it becomes max+1, so a maximum of 100
 		// gives users 1 to 100, and an empty Utenti (NULL read as 0) gives none.
 		int maxId=100;
		 
 		prepStmt = conn.getConnection().prepareStatement("SELECT max(Utente) as IdMassimo FROM Utenti;");
		ResultSet rsIdMassimo = prepStmt.executeQuery();

		if (rsIdMassimo.next()) {
			 maxId = rsIdMassimo.getInt(1)+1;
		}
	  
		for(int indexUtente=1; indexUtente<maxId; indexUtente++) 
		{
		
			  prepStmt = conn.getConnection().prepareStatement(INSERT);
			   prepStmt.setInt(6, indexUtente);
		// From 1 to NUMERO_RECORD-1, so 49 sessions per user.
		for(int i=1; i<NUMERO_RECORD; i++)	
			{
				
				try {
							     
	
						 // One scene, 1 to 5, for all attempts of the session.
						 prepStmt.setInt(1, (int)(Math.random()*5+1));
					    
						LocalDate data = TimeConverter.createRandomDate(2018,2018); 
				 
						 Random rand = new Random();

						 int iterate = rand.nextInt(8)+2;
						
						 List<Time> targetList = TimeConverter.createTimeOrderedList(iterate, 0, 17);

						 // Bounds the attempts by the list actually returned, so get(index-1)
						 // stays in range.
						 iterate=targetList.size();
		 		 		for(int index=1;index<=iterate; index++) 
						{
							 prepStmt.setInt(2, index);
							 
							 Random r = new Random( );
							 int low =0;
							 int high =2;
							 int result = r.nextInt(high-low) + low;
							 if(result==0) {
								 prepStmt.setString(3, "ok");
							 }
							 else
								 prepStmt.setString(3, "no"); 
							 prepStmt.setDate(4, Date.valueOf(data));
							 prepStmt.setTime(5, targetList.get(index-1));

						     prepStmt.executeUpdate();
						 }
			
					 } catch (SQLException e) {
						 // A failing insert ends the rest of that session; the next session still
						 // runs.
						 System.out.println("DAOSCENA: " + prepStmt.toString() + " " + e.getErrorCode());
					}
				}
		
		}
	} catch (SQLException ex) {
		System.out.println(String.valueOf(prepStmt) + " " + ex.getErrorCode());
	} finally {
	  conn.closeConnection();
	}

		}
	
	public DAOScena() {
		super(TABLE_NAME);
	}

	@Override
	public Set<Risultato> readAll() throws SQLException {
		return null;
	}

	@Override
	public Set<Risultato> read(int id) throws SQLException {
		return null;
	}

}
