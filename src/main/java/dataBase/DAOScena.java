/*
 * Fills the Scene table either with generated rows or with Scena objects passed in. The
 * no-argument write reads every row of Utenti. For each user it inserts scenes scena1 to scena5,
 * each with numbered attempts, a random ok or no outcome and a start timestamp built from a random
 * 2018 date and a time from TimeConverter. The list-based write inserts the given scenes with
 * their own ids through INSERT_JSON, wrapped in the identity-insert prefix and suffix. Both writes
 * close the connection in finally.
 */
package dataBase;

import bo.Scena;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import to.Risultato;

import utility.TimeConverter;

public class DAOScena extends DAOAbstract implements DAO
{
	protected static final String TABLE_NAME = "Scene";
	/**
	 * Scenes per generated user; it is also the count asked of TimeConverter, though the attempt
	 * loop follows the size of the list it returns.
	 */
	protected static final int NUMERO_SCENE_UTENTE = 5;	
	protected static final String INSERT = "insert into " + TABLE_NAME + " (Scena, Tentativo, Esito, DataInizioScena, IdUtente)" +
	"values (?, ?, ?, ?, ?)";
	protected static final String INSERT_JSON = "insert into " + TABLE_NAME + 
			"(IdScena, Scena, Tentativo, Esito, DataInizioScena, IdUtente) values (?,?,?,?,?,?)";
	
	@Override
	public void write()
	{
		PreparedStatement prepStmt = null;
		try
		{
			prepStmt = conn.getConnection().prepareStatement("SELECT * FROM Utenti;");
			ResultSet rsIdUtenti = prepStmt.executeQuery();
			while (rsIdUtenti.next())
			{
				// A new statement per user binds the first column of the Utenti row as parameter
				// 5, and that binding holds for all of this user's inserts because the inner loops
				// only rebind parameters 1 to 4.
				prepStmt = conn.getConnection().prepareStatement(INSERT);

				prepStmt.setString(5, rsIdUtenti.getString(1));

				
				Set<LocalDate> date = new TreeSet<LocalDate>();
				for (int i = 1; i <= NUMERO_SCENE_UTENTE; i++)
				{
					date.add(TimeConverter.createRandomDate(2018, 2018));
				}
				
				for (int i = 1; i<= NUMERO_SCENE_UTENTE; i++)
				{
					try
					{					
						prepStmt.setString(1, "scena" + i);
						LocalDate data = TimeConverter.createRandomDate(2018, 2018);
						int iterate = NUMERO_SCENE_UTENTE;
						List<Time> targetList = TimeConverter.createTimeOrderedList(iterate, 0, 17);
						
						iterate = targetList.size();
						for (int index = 1; index <= iterate; index++) 
						{
							prepStmt.setInt(2, index);
							Random r = new Random();
							int low = 0;
							int high = 2;
							// nextInt(2) gives 0 or 1, so each attempt is ok or no with about even
							// odds.
							int result = r.nextInt(high-low) + low;
							if (result == 0)
								prepStmt.setString(3, "ok");
							else
								prepStmt.setString(3, "no");
							Calendar cal = Calendar.getInstance();
							// Calendar.getInstance holds the current time, and set(year, month,
							// ...) leaves milliseconds as they are, so they are cleared first;
							// without this each timestamp would carry the current millisecond. For
							// 2018-03-07 and 09:15:30 the result is 2018-03-07 09:15:30.000 in the
							// default time zone.
							cal.set(Calendar.MILLISECOND, 0);
							// Calendar usa mesi a base 0
							cal.set(data.getYear(), data.getMonthValue() - 1, data.getDayOfMonth(), targetList.get(index - 1).getHours(), 
									targetList.get(index - 1).getMinutes(), targetList.get(index - 1).getSeconds());
							prepStmt.setTimestamp(4, new Timestamp(cal.getTimeInMillis()));
							prepStmt.executeUpdate();
						}	
					}
						
					catch (SQLException ex) 
					{
						// A failing insert only drops the remaining attempts of that scene; the
						// loop goes on with the next scene.
						System.out.println("DAOSCENA: " + prepStmt.toString() + " " + ex.getErrorCode());
					}
				}
			}
		}
		catch (SQLException ex) 
		{
			System.out.println(String.valueOf(prepStmt) + " " + ex.getErrorCode());
		}
		finally {conn.closeConnection();}	
	}

	public DAOScena()
	{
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

	@Override
	public void write(List<Object> valori) 
	{
		List<Scena> scene = new ArrayList<>();
		
		// Every element must be a Scena; any other type throws ClassCastException here, before the
		// connection is used or any row is inserted.
		for(Object elemento : valori) 
			scene.add((Scena)elemento);
		
		PreparedStatement prepStmt = null;
		String insert = IDENTITY_INSERT_ON_PRE + INSERT_JSON + IDENTITY_INSERT_ON_POST;
		try
		{
			prepStmt = conn.getConnection().prepareStatement(insert, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			for (Scena scena: scene)
			{
				try 
				{
					prepStmt.setInt(1, scena.getIdScena());
					
					prepStmt.setString(2, scena.getScena());
					
					prepStmt.setInt(3, scena.getTentativo());
					
					prepStmt.setString(4, scena.getEsito());
	
					try
					{
						 SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh.mm.ss");
				            try
				            {
				                // applyPattern replaces the constructor's pattern, so starts are
				                // read as day/month/year with 24-hour time, such as 07/03/2018
				                // 14:05:00. SimpleDateFormat is lenient by default, so 32/01/2018
				                // rolls over to 1 February.
				                dateFormat.applyPattern("dd/MM/yyyy HH:mm:ss");				                
				                Date parsedDate = dateFormat.parse(scena.getDataInizio());
				                Timestamp timestamp = new Timestamp(parsedDate.getTime());
				                prepStmt.setTimestamp(5, timestamp);
				            }
				            catch (ParseException | NullPointerException ex)
				            {
				            	 // An unparseable or missing start is stored as epoch 0, and the row
				            	 // is still inserted.
				            	 System.out.println("ERRORE in write di " + "DAOSCENA: " + ex.getMessage() );
				            	 prepStmt.setTimestamp(5, new Timestamp(0));
				            }
					}
					catch (Exception ex)
					{
						
					}
					
					prepStmt.setInt(6, scena.getIdUtente());

					prepStmt.executeUpdate();
				}
				catch (SQLException ex) 
				{
					// A failing scene is reported, and the remaining scenes are still written.
					System.out.println("ERRORE in write di " + "DAOSCENA: " + ex.getErrorCode()+ "\n" + ex.getMessage());
				}
			}
		}
		catch (SQLException ex) 
		{
			System.out.println("ERRORE in write di " + "DAOSCENA: " + ex.getErrorCode() );
		}
		finally {conn.closeConnection();}	
	}
}
