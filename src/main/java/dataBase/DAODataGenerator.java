package dataBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import to.Esame;
import to.Risultato;
import to.Scena;

/**
 * Builds per-user results from scenes and exams, and runs write and delete across the table DAOs
 * in an order that respects the links between tables.
 */
public class DAODataGenerator extends DAOAbstract{

	protected static final String UTENTE_READ_ALL= "select * from Utenti where IdCorso=?";
	protected static final String UTENTE_READ_BY_ID= "SELECT IdUtente, Utente FROM Utenti where IdUtente=? and IdCorso=?";
	/**
	 * The parameter is a user id; the subquery only limits the match to ids that also exist in
	 * Utenti.
	 */
	protected static final String UTENTE_SCENE = "select IdScena, Scena, Tentativo, Esito, DataInizioScena from Scene where IdUtente in ( SELECT IdUtente FROM Utenti where IdUtente=?);";
	protected static final String UTENTE_ESAMI = "select * from Esami where IdUtente=?";
	
	protected static final String TEMPO_INIZIO_SCENA = "select min(DataInizioScena) from Scene where IdUtente=?;";
	/**
	 * Time is treated as seconds by the caller, which multiplies it by 1000.
	 */
	protected static final String TEMPO_FINE_SCENA = "select max(Time) from Azioni where IdScena=?;";
	protected static final String NUMERO_AZIONI_SCENA = "select COUNT(*) from Azioni as TotalActions where IdScena=?;";
	
	protected static final String DEL_DB = "SET SQL_SAFE_UPDATES = 0;";
	
	
	/**
	 * Returns an empty string when no user matches, or when id is not an integer, because every
	 * exception but a failed connection is printed and not rethrown.
	 */
	public String getNameUtente(String id) throws SQLException{
		ResultSet rsUtente= null;
		String risultato="";//nome utente letto tramite id
		Connection con=null;
		PreparedStatement prepStmt=null;
		con=conn.getConnection();	
		try{
			prepStmt= con.prepareStatement("SELECT Utente FROM Utenti where IdUtente=?");
			prepStmt.setInt(1, Integer.parseInt(id));
			rsUtente=prepStmt.executeQuery();
			if(rsUtente.next()){
				risultato=rsUtente.getString(1);
			}
		}catch(Exception e){
				System.out.println(e);
		}finally{
			con.close();
		}
		return risultato;
	}
	/**
	 * A user must match both id and idCorso. On any error but a failed connection, which is passed
	 * on, the empty set is returned.
	 */
	public Set <Risultato> read(String id, int idCorso) throws SQLException{
		ResultSet rsUtente= null; //tabella utenti letta
		Set<Risultato> risultati=new TreeSet<Risultato>();
		
		Connection con=null;
		PreparedStatement prepStmt=null;
		con=conn.getConnection();	
		try{
			prepStmt= con.prepareStatement(UTENTE_READ_BY_ID);
			prepStmt.setInt(1, Integer.parseInt(id));
			prepStmt.setInt(2, idCorso);
			rsUtente=prepStmt.executeQuery();
			
			risultati=read(rsUtente);//legge scene, esami , azioni e li inserisce dentro risultato
		}catch(Exception e){
			
			System.out.println(e);
		}finally{
			con.close();
		}
		return risultati;
	}
	/**
	 * Reads every user of the course. Errors are printed and an empty set is returned; a failed
	 * connection is passed on.
	 */
	public Set<Risultato> readAll(int idCorso) throws SQLException{
		ResultSet rsUtente= null; //tabella utenti letta
		Set<Risultato> risultati=new TreeSet<Risultato>();
		
		Connection con=null;
		PreparedStatement prepStmt=null;
		con=conn.getConnection();	
		try{
			prepStmt= con.prepareStatement(UTENTE_READ_ALL);
			prepStmt.setInt(1, idCorso);
			rsUtente=prepStmt.executeQuery();
			
			risultati=read(rsUtente);//legge scene, esami , azioni e li inserisce dentro risultato
		}catch(Exception e){
			System.out.println(e.getMessage()+"\n"+e.getCause());
		}finally{
			con.close();
		}
		return risultati;
	}


	/**
	 * Any SQLException stops the remaining deletes, is printed and is passed on to the caller.
	 */
	public  void delete() throws SQLException{
		try {
			//cancella prima quelli collegati ad altri e poi lasciare quelli con "solo figli" presi dalla lista delle connessioni
			DAO dao=new DAOAzione();
			dao.delete();
			dao=new DAOScena();
			dao.delete();
			dao=new DAOListaAzione();
			dao.delete();
			dao=new DAOEsame();
			dao.delete();
			dao=new DAOUtente();
			dao.delete();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Exams are generated from Scene dates, so esame must run after scena. An exception from any
	 * step propagates, and the later tables are not written.
	 */
	public void write()throws SQLException
	{
		//scrive prima quelli che non sono collegati ad altri e poi quelli collegati a quelli già scritti prendendoli dalla lista delle connessioni
		DAO utente= new DAOUtente();
		utente.write();
		DAO listaAzione= new DAOListaAzione();
		listaAzione.write();
		DAO scena=new DAOScena();
		scena.write();
		DAO azione=new DAOAzione();
		azione.write();
		DAO esame=new DAOEsame();
		esame.write();
		
	}
	/**
	 * HashSet does not keep insertion order, so callers must not rely on the order of the DAOs.
	 */
	public Set<DAO> infoDb()
	{
		Set<DAO> infoDB=new HashSet<DAO>();
		DAO utente= new DAOUtente();
		infoDB.add(utente);
		DAO esame=new DAOEsame();
		infoDB.add(esame);
		DAO listaAzione= new DAOListaAzione();
		infoDB.add(listaAzione);
		DAO scena=new DAOScena();
		infoDB.add(scena);
		DAO azione=new DAOAzione();
		infoDB.add(azione);
		return infoDB;	
	}
	
	/**
	 * Expects the user id in column 1 and the name in column 2. Users with neither scenes nor
	 * exams are left out. TreeSet drops results that compare equal.
	 */
	private Set<Risultato> read(ResultSet rsUtente) throws SQLException{
		ResultSet rsScene=null;//tabella scene di quell'utente con quell' id
		ResultSet rsEsami=null;//tabella esami di quell'utente con quell' id
		
		ResultSet rsTempoImpiegato=null;
		
		ResultSet rsNumeroAzioni=null;
		
		Connection con=null;
		String idUtente="";//dati presi da Utenti
		PreparedStatement prepStmt=null;
		
		boolean trovatoEsami=false;
		Set<Risultato> risultati=new TreeSet<Risultato>();
		
		while(rsUtente.next()){// per ogni utente letto dalla tabella utenti

			boolean trovatoScene=false;//setta il flag per la gestione dell'esito a false ogni nuovo utente 
			
			Set<Scena> scene=new TreeSet<Scena>();//conterrà le scene dell'utente per poi inserirlo nella struttura Risultato
			
			trovatoEsami=false;//setta il flag per la gestione dell'esito a false ogni nuovo utente 
			
			Set<Esame> esami=new TreeSet<Esame>();//conterrà gli esami dell'utente per poi inserirlo nella struttura Risultato
	
			idUtente=rsUtente.getString(1);//dato preso da Utenti, serve per leggere Scene ed Esami
			
			String NomeUtente=rsUtente.getString(2);//nome dell'utente preso da Utenti
			//****************************************LEGGE SCENE***************************************************
			
			con=conn.getConnection();	
	
			prepStmt= con.prepareStatement(UTENTE_SCENE);
			prepStmt.setString(1, idUtente);
			rsScene=prepStmt.executeQuery();
			while(rsScene.next())//Per ogni scena dell'utente, per il risultato relativo all'utente creo un oggetto di tipo scena
			{
				trovatoScene=true;	//è stato trovato almento una scena			
				String scena=rsScene.getString(2); //dato preso da scene
				int tentativo=rsScene.getInt(3);////dato preso da scene
				
				// DataInizioScena must be non-null here, or the whole read fails.
				long tempoInizioScena=rsScene.getTimestamp(5).getTime();//converte il timestamp in long perchè scena che è un TO non dovrebbe usare oggetti particolari di JDBC				
				
				//**********************OTTENIAMO IL TEMPO IMPIEGATO
				
				prepStmt= con.prepareStatement(TEMPO_FINE_SCENA);
				prepStmt.setInt(1, rsScene.getInt(1));
				rsTempoImpiegato=prepStmt.executeQuery();
				// With no actions, max returns one NULL row and getFloat gives 0, so the duration
				// stays 0. Example: a last Time of 12.5 becomes 12500 ms.
				float tempoImpiegato=0;
				while(rsTempoImpiegato.next()){	
					tempoImpiegato= rsTempoImpiegato.getFloat(1);//tempo dell'ultima azione della scena
				}
					
				//***********************
				
				tempoImpiegato=tempoImpiegato*1000; //conversione dal secondi ai millisecodi
				
				prepStmt= con.prepareStatement(NUMERO_AZIONI_SCENA);
				prepStmt.setInt(1, rsScene.getInt(1));
				rsNumeroAzioni=prepStmt.executeQuery();
				// COUNT always returns one row, which is 0 for a scene without actions.
				int numeroAzioni=0;
				while(rsNumeroAzioni.next()){	
					numeroAzioni= rsNumeroAzioni.getInt(1);//numero di azioni della scena
				}
				
				// Start time and duration are both in milliseconds.
				scene.add(new Scena(scena, rsScene.getString(4), tempoInizioScena, tempoImpiegato, tentativo, numeroAzioni));
				}
			//********************************LEGGE ESAMI************************************************************

			prepStmt= con.prepareStatement(UTENTE_ESAMI);
			prepStmt.setString(1, idUtente);
			rsEsami=prepStmt.executeQuery();
			while(rsEsami.next()){	
				trovatoEsami=true;
				// Columns are read by position from select *, so this depends on the column order
				// of Esami.
				esami.add(new Esame(rsEsami.getInt(8),
							rsEsami.getTimestamp(3).getTime(),
							rsEsami.getTimestamp(4).getTime(),
							rsEsami.getFloat(6)));
			}				
			
			//INSERIMENTO DELLA STRUTTURA RISULTATO 
			
			if(trovatoScene && trovatoEsami) //trovate scene ed esami per il medesimo studente
				risultati.add(new Risultato(esami,scene,NomeUtente, idUtente));
			else if(trovatoScene)//se è  stata trovata almeno una scena, ma non esami
				risultati.add(new Risultato(NomeUtente, scene, idUtente));
			else if(trovatoEsami)
				risultati.add(new Risultato(esami,NomeUtente, idUtente));//caso strano, se è stato aggiunto risultato ma non scene
			
		}
		return risultati;
	}
	
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> read(int id) throws SQLException {return null;}
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> readAll() throws SQLException{return null;}
	//fittizio, metodo nella interfaccia
	@Override
	public void write(List<Object> valori) {}
	
	/**
	 * Builds a header of distinct scene names joined by commas, then one "\nminscore:x\n" per
	 * distinct PercentualeMinima. Example: scenes A and B with minimum 60 give
	 * "A,B\nminscore:60\n". Empty tables give "". Exceptions propagate, and the connection is closed.
	 */
	public String readI() throws SQLException{
		ResultSet rsIntestazione=null;
		Connection con=null;
		PreparedStatement prepStmt=null;
		String intestazione="";//intestazione da ritornare

		
		con=conn.getConnection();
		try{
			prepStmt= con.prepareStatement("select distinct Scena from Scene");
			rsIntestazione=prepStmt.executeQuery();
				
			while(rsIntestazione.next()){
				intestazione+=rsIntestazione.getString(1)+",";
			}
			// The guard is needed because substring on an empty string would throw.
			if(!intestazione.equals("")) intestazione=intestazione.substring(0,intestazione.length()-1);//rimuove la virgola finale	
		
			prepStmt= con.prepareStatement("select distinct PercentualeMinima from Esami;");
			rsIntestazione=prepStmt.executeQuery();
				
			while(rsIntestazione.next()){
				intestazione+="\nminscore:"+rsIntestazione.getString(1)+"\n";
			}
		}finally{
			con.close();
		}
		
		return intestazione;	
	}
}
