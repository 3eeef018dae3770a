/*
 * Fills the Azioni table either with random test actions or with a given list of Azione objects
 * that keep their own ids. write() reads every user, the ListaAzioni id range and all scene ids,
 * then inserts through the static connection shared by DAOAbstract subclasses. write(List) binds
 * each object to an explicit-id insert wrapped in IDENTITY_INSERT switches and closes that
 * connection at the end; readAll and read return null.
 */
package dataBase;

import bo.Azione;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import to.Risultato;

public class DAOAzione extends DAOAbstract implements DAO {

	protected static final String TABLE_NAME = "Azioni";
	/**
	 * Passes made over each scene in write(); each pass inserts five actions.
	 */
	protected static final int NUMERO_RECORD = 2;

	/**
	 * IdAzione is left out so the database supplies it; parameters are list id, time, scene.
	 */
	protected static final String INSERT = "insert into Azioni(IdAzioneLista, "
			+ "Time, IdScena " + ") " + "values (?, ?, ?)";
	protected static final String INSERT_JSON = "insert into Azioni(IdAzione, IdAzioneLista, Time, IdScena"+ ") "+"values (?,?,?,?)";
	protected static final String MAX_ID = "";

	/**
	 * The table name lets DAOAbstract build DELETE and the IDENTITY_INSERT strings, and a new
	 * DAOSource replaces the shared static conn.
	 */
	public DAOAzione() {
		super(TABLE_NAME);
		
	}
	
	@Override
	public void write() throws SQLException{
		PreparedStatement prepStmt = null;
		try {
			prepStmt = conn.getConnection().prepareStatement("SELECT * FROM Utenti;");
			ResultSet rsIdUtenti=prepStmt.executeQuery();
			
			// intervallo degli IdAzioneLista da cui estrarre azioni casuali
			prepStmt = conn.getConnection().prepareStatement("select min (IdAzioneLista), max(IdAzioneLista) from ListaAzioni;");
			ResultSet minMaxIdAzioneLista=prepStmt.executeQuery();
			int minIdAzLista = 0;
			int maxIdAzLista = 0;
					
			// The aggregate query gives one row; on an empty ListaAzioni both values are SQL NULL,
			// which getInt reads as 0.
			while (minMaxIdAzioneLista.next()) {
				minIdAzLista = minMaxIdAzioneLista.getInt(1);
				maxIdAzLista = minMaxIdAzioneLista.getInt(2);
			}
			
			prepStmt = conn.getConnection().prepareStatement("SELECT IdScena FROM Scene;");
			ResultSet rsIdScene=prepStmt.executeQuery();
			

			
			while (rsIdUtenti.next()) {
				// One statement per user is reused for every row; only its parameters change.
				prepStmt = conn.getConnection().prepareStatement(INSERT);
				while (rsIdScene.next()) {
					// tempo restarts at 0 for each scene and keeps growing across both passes, so
					// times within one scene strictly increase.
					long tempo=0;
					for (int indexScena=1;indexScena<=NUMERO_RECORD; indexScena++) {			
						int scena = rsIdScene.getInt(1);
						prepStmt.setInt(3, scena);


						// A failing insert abandons the rest of that pass's five rows, but later
						// passes and scenes still run.
						try {
							int numAzioni = 5;
							for (int i = 1; i <= numAzioni; i++) {
								Random r = new Random();
								// Picks a value from min up to max, both included.
								int idAzioneLista = r.nextInt(maxIdAzLista-minIdAzLista+1)+minIdAzLista; 
								// With min 3 and max 7, nextInt(5) gives 0 to 4, plus 3 gives 3 to
								// 7.
								prepStmt.setInt(1, idAzioneLista );
								// Each step adds between 1 and 200000; for example, a random value
								// of 0.5 adds 100001.
								tempo = 	tempo + (long)(Math.random()*200000)+1l;
								prepStmt.setLong(2, tempo);
							
								prepStmt.executeUpdate();
							}
						} catch (SQLException ex) {
							System.out.println("DAOAzione: " + prepStmt.toString() + " " + ex.getErrorCode()+" "+scena );
							ex.printStackTrace();
						}
					}
				}
			}

		} catch (SQLException ex) {
			// Failures in the setup queries are printed with the statement text and rethrown to
			// the caller.
			System.out.println("DAOAZIONE: " + String.valueOf(prepStmt) + " " + ex.getErrorCode());
			throw ex;
		}

	}


	@Override
	public Set<Risultato> readAll() throws SQLException {
		// Callers get null here, not an empty set.
		return null;
	}

	@Override
	public Set<Risultato> read(int id) throws SQLException {
		return null;
	}

	@Override
	public void write(List<Object> valori) {
		// Every element must be an Azione; any other type throws ClassCastException before
		// anything is inserted.
		List<Azione> azioni = new ArrayList<Azione>();
		for (Object elemento : valori) {
			azioni.add((Azione) elemento);
		}
		PreparedStatement prepStmt = null;
		// ON and OFF surround the insert in one statement text, so the explicit IdAzione is
		// accepted for each execution.
		String insert = IDENTITY_INSERT_ON_PRE + INSERT_JSON + IDENTITY_INSERT_ON_POST;
		try {

			prepStmt = conn.getConnection().prepareStatement(insert, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			// A failing row is reported, and the rest of the list is still inserted.
			for (Azione azione : azioni) {
				try {
					prepStmt.setInt(1, azione.getIdAzione());
					prepStmt.setInt(2, azione.getIdAzioneLista());
                    prepStmt.setFloat(3, azione.getTime());
					prepStmt.setInt(4, azione.getIdScena());

					prepStmt.executeUpdate();
				} catch (SQLException ex) {
					System.out.println("ERRORE in write di DAOAzione: " + ex.getErrorCode()+"\n"+ex.getMessage());
				}
			}

		} catch (SQLException ex) {
			System.out.println("ERRORE in write di DAOUtente: " + ex.getErrorCode());
		}

		finally {
			// This closes the static connection that all DAOAbstract subclasses share.
			conn.closeConnection();
		}

	}
	

}
