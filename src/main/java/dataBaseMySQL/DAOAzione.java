/*
 * Fills Azioni with random action rows for every user id from 1 to the largest in Utenti; read and
 * readAll return null.
 */
package dataBaseMySQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Set;

import to.Risultato;

public class DAOAzione extends DAOAbstract implements DAO
{
	protected static final String TABLE_NAME = "Azioni";
	protected static final int NUMERO_RECORD = 5;
	protected static final String INSERT = "insert into "
			+ TABLE_NAME
			+ "(IdAzione, IdAzioneLista, Time, Scena, Tentativo, Utente ) values (?, ?, ?, ?, ?, ?)";
	protected static final String MAX_ID = "";

	
	public DAOAzione() {
		super(TABLE_NAME);
	}


	@Override
	public void write() throws SQLException  {
	    PreparedStatement prepStmt = null;
       int indexUtente;
       long tempo;
       // Runs on across all users and starts at 1 on each call.
       int  indexIdAzione = 1;

		try {
			
			int maxId = DAOUtente.getMaxIdUtente();
			
			// Users 1 to maxId; with maxId 0 no rows are written.
			for(indexUtente=1; indexUtente<=maxId; indexUtente++) 
			{
				 prepStmt = conn.getConnection().prepareStatement(INSERT);
				 prepStmt.setInt(6, indexUtente);
				 // Runs 4 times (1 to NUMERO_RECORD-1), ten rows each, so every user gets 40 rows.
				 for(int indexIterate=1;indexIterate<NUMERO_RECORD; indexIterate++) 
				{
					 // Time restarts for each group of ten and grows by 1 to 200000 each row, so
					 // it rises within a group.
					 tempo=0;
					// A failing insert is printed and ends its group of ten; the next group still
					// runs.
					try {
						for(int i=1; i<=10; i++) 
						{
						prepStmt.setInt(1,indexIdAzione );
						// Action list id 1 to 100, the ids DAOListaAzione writes; scene 1 to 5 and
						// attempt 0 to 9 below.
						prepStmt.setInt(2,(int) (Math.random()*100+1));
						tempo += (long)(Math.random()*200000)+1;
						prepStmt.setLong(3,tempo);
						prepStmt.setInt(4, (int)(Math.random()*5+1));
						prepStmt.setInt(5, (int)(Math.random()*10));
						prepStmt.executeUpdate();
						indexIdAzione++;
						}
					}
					catch (SQLException e)
					{
						System.out.println("DAOAzione: " + prepStmt.toString() + " " + e.getErrorCode());
					}
				} 
			}
		}
		catch (SQLException e) {
			System.out.println("DAOAZIONE: " + String.valueOf(prepStmt) + " " + e.getErrorCode());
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

}
