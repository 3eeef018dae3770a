package dataBase;

import bo.Esame;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import to.Risultato;

import utility.TimeConverter;

/**
 * Writes Esami rows, either generated from existing scene dates or taken from a given list.
 */
public class DAOEsame extends DAOAbstract implements DAO {

	
	protected static final String TABLE_NAME= "Esami";
	protected static final int NUMERO_RECORD= 10;
	
	protected static final String MAX_ID= "SELECT max(IdEsame) as IdMassimo FROM Esami;";
	protected static final String TABLE_SCENA="SELECT Distinct DataInizioScena FROM Scene where IdUtente=?";
	
	protected static final String INSERT="insert into Esami (IdUtente, DataInizio, DataFine, Esito, Tentativo, PercentualeMinima)values (?, ?, ?, ?, ?, ?)";
	protected static final String INSERT_JSON="insert into Esami(IdEsame, IdUtente, DataInizio, DataFine, PercentualeMinima, Esito, EsameCorretto,Tentativo) values (?,?,?,?,?,?,?,?)";
	
	/**
	 * For each user and each scene date, generates one or two exams in the hour after that scene
	 * starts.
	 */
	@Override
	public void write()throws SQLException
	{
		PreparedStatement prepStmt=null;
		
		 prepStmt= conn.getConnection().prepareStatement("SELECT * FROM Utenti;");		
		 ResultSet rsIdUtenti = prepStmt.executeQuery();
		 
		
		 int percentualeMinima=60;//scelta arbitraria

		
		 prepStmt= conn.getConnection().prepareStatement(INSERT, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
		
		 //dati comuni a tutti gli esami
		
		 prepStmt.setInt(6,percentualeMinima);
		 
		 //dati comuni ad ogni esame
		 while(rsIdUtenti.next()) {

			try {
				
				String idUtente=rsIdUtenti.getString(1);
				
				// New attempts are numbered upward from the one after the user's last. A user with
				// no exams starts at 1.
				int i=getMaxIdTentativo(idUtente)+1;
				
				prepStmt.setString(1,rsIdUtenti.getString(1)); //legge l'id del record corrente

				List<Timestamp> date =DateSceneByIdUtente(rsIdUtenti.getString(1));//estraggo le date registrate per le scene relative a quell'utente

				Collections.sort(date);//ordine delle date in maniera crescente
				long offsetTempo=0;
				for(Timestamp time: date){//per ogni data delle scene genera uno o due esami nell'ora successiva
					
					Random rand=new Random();
					// Gives 1 or 2.
					int iterate=rand.nextInt(2)+1;//numero di istanti al giorno 
					
					// Hour + 1 is passed as both bounds. iterate is then taken from the list size,
					// so the loop follows the instants actually returned.
					List<Time> istanti=TimeConverter.createTimeOrderedList(iterate, time.getHours()+1, time.getHours()+1);

					// A 200 ms shift added to every exam start.
					offsetTempo=200;//scostamento aggiunto all'inizio di ogni esame
					long tempoIncrementale=offsetTempo;
					//************************************************
					iterate=istanti.size();
					
					for (int index1=0; index1<iterate; index1++){//per ogni istante nello stesso giorno vediamo e creo un tentativo
						long risultato = TimeConverter.fromDateTimeToTimestamp(new Date(time.getTime()), istanti.get(index1));//unisce data e istante
						Timestamp tempoInizio= TimeConverter.getTimestamp(Long.toString(risultato+offsetTempo));//offset tempo incrementale
						prepStmt.setTimestamp(2, tempoInizio);
						// Duration is from 1 to 600000 ms, up to ten minutes.
						tempoIncrementale=(long) (Math.random()*600000+1);
						prepStmt.setTimestamp(3, new Timestamp(tempoInizio.getTime()+tempoIncrementale));//DATAFINE
						// With percentualeMinima 60, esito falls in [40, 100).
						prepStmt.setFloat(4, (float) (Math.random()*60)+percentualeMinima-20); // ESITO
						prepStmt.setInt(5, i++); // TENTATIVO
						prepStmt.executeUpdate();
					}
				}
			} 
			catch (SQLException ex)
			{
				// 1062 is the MySQL duplicate-key code. A failure skips only the rest of this
				// user's exams, and the loop moves on.
				if (ex.getErrorCode() == 1062)//codice che indica chiave duplicata
					System.out.println("chiave duplicata: " + ex.getErrorCode());
				else
					System.out.println("DAOESAME: " + ex.getErrorCode() + ex.getMessage());
			} 
		}
	}
	
	/**
	 * Estrae dal database le date in cui un utente specifico ha effettuato le scene
	 * 
	 * @param IdUtente l'utente di interesse
	 * @return la lista ordinata di date
	 * */
	private List<Timestamp> DateSceneByIdUtente(String IdUtente) {
		
		
		PreparedStatement prepStmt=null;
		List<Timestamp> date=new ArrayList<Timestamp>();
		
		try {
			prepStmt= conn.getConnection().prepareStatement(TABLE_SCENA);
			
			prepStmt.setString(1,IdUtente);
			
			ResultSet rsDate = prepStmt.executeQuery();
			
			
			
			while(rsDate.next())
				date.add(rsDate.getTimestamp(1)); //legge la data del record corrente
			
			
			Collections.sort(date);//prima di inizare converte le date in ordine cronologiche
			return date;
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		
		return date;
	}
	public DAOEsame()
	{
		super(TABLE_NAME);
	}
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> read(int id) throws SQLException {return null;}
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> readAll() throws SQLException{return null;}
	
	
	/**
	 * Returns 0 when the table is empty or the max is not positive.
	 */
	static int getMaxIdEsame() throws SQLException
	{
		
		PreparedStatement prepStmt=null;
		prepStmt= conn.getConnection().prepareStatement(MAX_ID);
		
		ResultSet rsIdMassimo= prepStmt.executeQuery();
		int maxId=0;
		
		if(rsIdMassimo.next() && rsIdMassimo.getInt(1)>0){
			maxId= rsIdMassimo.getInt(1);		
		}
		
		return maxId;
	}
	static int getMaxIdTentativo(String idUtente) throws SQLException
	{

		final String MAX_ID= "SELECT max(Tentativo) as IdMassimo FROM Esami where IdUtente=?;";		
		PreparedStatement prepStmt=null;
		prepStmt= conn.getConnection().prepareStatement(MAX_ID);
		prepStmt.setString(1, idUtente);
		
		ResultSet rsIdMassimo= prepStmt.executeQuery();
		
		int maxId=0;
		
		if(rsIdMassimo.next() && rsIdMassimo.getInt(1)>0){
			maxId= rsIdMassimo.getInt(1);		
		}		
		return maxId;
	}
	/**
	 * Read with getInt, so any fractional part is dropped. Returns 0 when there are no exams.
	 */
	static float getPercentualeMinima() throws SQLException
	{
		
		PreparedStatement prepStmt=null;
		prepStmt= conn.getConnection().prepareStatement("SELECT max(PercentualeMinima) as IdMassimo FROM Esami");
		
		ResultSet rsIdMassimo= prepStmt.executeQuery();
		float maxId=0;
		
		if(rsIdMassimo.next() && rsIdMassimo.getInt(1)>0){
			maxId= rsIdMassimo.getInt(1);		
		}
		
		return maxId;
	}
	
	/**
	 * Every element must be a bo.Esame, or the cast fails before any insert. A failing row is
	 * reported and the remaining rows are still inserted. The connection is always closed.
	 */
	@Override
	public void write(List<Object> valori) 
	{
		List<Esame> listaEsami = new ArrayList<Esame>();
		for (Object elemento : valori)
		{listaEsami.add((Esame)elemento);}

		PreparedStatement prepStmt = null;


		// The rows carry their own IdEsame, so the insert is wrapped in the identity-insert prefix
		// and suffix.
		String insert = IDENTITY_INSERT_ON_PRE + INSERT_JSON + IDENTITY_INSERT_ON_POST;
		try {
			prepStmt = conn.getConnection().prepareStatement(insert, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);


			for (Esame esame : listaEsami)
			{
			try {
				prepStmt.setInt(1,esame.getIdEsame());
				prepStmt.setInt(2, esame.getIdUtente());
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh.mm.ss");
				String pattern="dd/MM/yyyy HH:mm:ss";
				// This replaces the constructor pattern. Dates must be "dd/MM/yyyy HH:mm:ss",
				// and unparseable ones are stored as epoch 0, each on its own.
				dateFormat.applyPattern(pattern);
				try {
					java.util.Date parsedDate = dateFormat.parse(esame.getDataInizio());
					Timestamp timestampI = new Timestamp(parsedDate.getTime());
					prepStmt.setTimestamp(3, timestampI);
				} catch (ParseException e) {
					System.out.println(this.getClass().getName()+" "+e.getMessage());
					prepStmt.setTimestamp(3, new Timestamp(0));
				}	
				try {
					java.util.Date parsedDate = dateFormat.parse(esame.getDataFine());
					Timestamp timestampF = new Timestamp(parsedDate.getTime());
					prepStmt.setTimestamp(4, timestampF);
				} catch (ParseException e) {
					System.out.println(this.getClass().getName()+" "+e.getMessage());
					prepStmt.setTimestamp(4,new Timestamp(0));
				} 

				prepStmt.setInt(5, esame.getPercentualeMinima());
				prepStmt.setInt(6, esame.getEsito());
				
				// The boolean is stored as 1 or 0.
				int correttezza=(esame.getEsameCorretto())?(1):(0);
				prepStmt.setInt(7, correttezza);
				prepStmt.setInt(8, esame.getTentativo());
				
				prepStmt.executeUpdate();
			} catch (SQLException ex) {
				System.out.println("ERRORE in write di DAOESAME: " + ex.getErrorCode()+"\n"+ex.getMessage());
			}
			}
		} catch (SQLException ex) {
			System.out.println("ERRORE in write di DAOUtente: " + ex.getErrorCode());
		}finally{
		conn.closeConnection();
		}
	}
}
