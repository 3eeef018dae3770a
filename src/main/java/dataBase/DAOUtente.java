/*
 * Fills the Utenti table with either 100 generated users or Utente objects passed in, and reports
 * the highest stored user id. Both writes prepare one statement and rebind it for each row. A
 * failing row is reported without stopping the loop, and the connection is closed in finally.
 * getMaxIdUtente leaves the connection open.
 */
package dataBase;

import bo.Utente;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import to.Risultato;

public class DAOUtente extends DAOAbstract implements DAO
{

	protected static final String TABLE_NAME = "Utenti";
	protected static final String INSERT = "insert into " + TABLE_NAME + "(Utente, IdCorso, DescrizioneCorso, Valutato) values (?,?,?,?)";
	protected static final String INSERT_JSON = "insert into " + TABLE_NAME + "(IdUtente, Utente, IdCorso, DescrizioneCorso, Valutato) values (?,?,?,?,?)";
	protected static final String MAX_ID = "SELECT max(IdUtente) FROM " + TABLE_NAME + ";";

	public DAOUtente()
	{super(TABLE_NAME);	}

	@Override
	public void write()
	{
		PreparedStatement prepStmt = null;
		try
		{
			prepStmt = conn.getConnection().prepareStatement(INSERT, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			for (int i = 0; i < 100; i++)
				try
				{
					// Math.random() * 30 + 1 lies in [1, 31), so the cast gives utente1 to
					// utente30; for example, 0.5 gives utente16. Each name is drawn independently,
					// so names repeat across the 100 rows.
					prepStmt.setString(1, "utente" + ((int)(Math.random() * (30 - 1 + 1) + 1)));

					prepStmt.setInt(2, 2);

					// The same scheme over 8 values gives corso1 to corso8, while IdCorso is 2 on
					// every generated row.
					prepStmt.setString(3, "corso" + ((int)(Math.random() * (8 - 1 + 1) + 1)));

					prepStmt.setBoolean(4, new Random().nextBoolean());
					prepStmt.executeUpdate();
				}
				catch (SQLException ex) 
				{
					System.out.println("ERRORE in write di " + "DAOUtente: " + ex.getErrorCode());
				}
		}
		catch (SQLException ex) 
		{
			System.out.println("ERRORE in write di " + "DAOUtente: " + ex.getErrorCode());
		}
		finally {conn.closeConnection();}
	}

	@Override
	public void write(List<Object> valori) 
	{
		List<Utente> utenti = new ArrayList<>();
		
		for(Object elemento : valori) 
			utenti.add((Utente)elemento);
		
		PreparedStatement prepStmt = null;
		// INSERT_JSON sets IdUtente explicitly, wrapped in the identity-insert prefix and suffix,
		// so stored ids match those of the Utente objects.
		String insert = IDENTITY_INSERT_ON_PRE + INSERT_JSON + IDENTITY_INSERT_ON_POST;
		try
		{
			prepStmt = conn.getConnection().prepareStatement(insert, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

			for(Utente utente : utenti)
			{
				try
				{
					prepStmt.setInt(1, utente.getIdUtente());
						
					prepStmt.setString(2, utente.getUtente());

					prepStmt.setInt(3, utente.getIdCorso());

					prepStmt.setString(4, utente.getDescrizione());

					prepStmt.setBoolean(5, utente.isValutato());

					prepStmt.executeUpdate();
				}
				catch (SQLException ex) 
				{
					System.out.println("ERRORE in write di " + "DAOUtente: " + ex.getErrorCode()+ "\n" + ex.getMessage());
				}
			}

		}
		catch (SQLException ex) 
		{
			System.out.println("ERRORE in write di " + "DAOUtente: " + ex.getErrorCode());
		}
		finally {conn.closeConnection();}
	}

	@Override
	public Set<Risultato> readAll() throws SQLException {
		return null;
	}

	@Override
	public Set<Risultato> read(int id) throws SQLException {
		return null;
	}
	
	/**
	 * Returns the highest IdUtente, 0 for an empty table. Errors are passed on as SQLException.
	 */
	static int getMaxIdUtente() throws SQLException 
	{ 
		int maxId = 0;
		try
		{
			PreparedStatement prepStmt = conn.getConnection().prepareStatement(MAX_ID, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			ResultSet rsIdMassimo = prepStmt.executeQuery();
			// MAX over an empty table yields NULL, which getInt reads as 0, so the > 0 check keeps
			// maxId at 0; a maximum of zero or below also gives 0.
			if (rsIdMassimo.next() && rsIdMassimo.getInt(1) > 0)
				maxId = rsIdMassimo.getInt(1); 
		}
		catch (Exception e)
		{throw new SQLException(e);}
		return maxId;
		
	}
}
