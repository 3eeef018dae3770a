package obmerix;

import business.TestDataGenerator;

import dataBase.DAODataGenerator;
import dataBase.DBSettingsManager;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import to.Risultato;

import utility.Conversione;
import utility.TXTWriter;
import utility.Writer;

/**
* Questa classe esegue le operazioni sul DB e genera i file di testo.
*/


public class Obmerix {
	
	
	/**
	 * File names take the form obmerix_<name>_<user>_<course>.txt or obmerix_<course>.txt.
	 */
	private final static String nomeFile = "obmerix"; /** prefisso del nome del file*/
	private final static String estensioneFile = ".txt"; /** estensione del file*/
	
	private final static String WRONG_DB_CONFIGURATION = "*** Configurazione database errata, controllare credenziali di accesso ***";
	
	
	

	/**
	 * The database is emptied before the generated data is written, so existing rows are gone even
	 * if write then fails.
	 */
	public static void popolaDB()
	{
		try
		{
			if (DBSettingsManager.isDBCorrectlyConfigured())
			{
				// svuotaDB checks the configuration again and prints its own messages. If the
				// database is not emptied, nothing is written.
				if (!Obmerix.svuotaDB()) return;
				TestDataGenerator generatore = new TestDataGenerator();
				generatore.write();
			}
			else System.out.println(WRONG_DB_CONFIGURATION);

			
					
		}
		catch (SQLException ex)
		{
			System.out.println("ERRORE: operazione nel DB non riuscita");
		}
		
	}
	
	
	
	public static void infoDB()
	{
		if (DBSettingsManager.isDBCorrectlyConfigured())
		{
			TestDataGenerator generatore = new TestDataGenerator();
			
			printAll(generatore.infoDB());
		}
		else System.out.println(WRONG_DB_CONFIGURATION);

	}
	/**
	 * Genera il file di testo corrispondente all'utente e al corso
	 * @param idUtente
	 * @param idCorso
	 */
	public static void generaTXT(String idUtente, int idCorso) {
		
		String nomeCompletoFile ="";
		
		try
		{
			TestDataGenerator generatore = new TestDataGenerator();
			Set<Risultato> risultati = generatore.read(idUtente, idCorso);
			DAODataGenerator daoUt = new DAODataGenerator();
			String nome = daoUt.getNameUtente(idUtente); 
			// Example: user "7" named "Rossi" in course 3 gives obmerix_Rossi_7_3.txt.
			nomeCompletoFile = nomeFile + "_" + nome + "_" +idUtente +"_" + idCorso +estensioneFile;
			Obmerix.generaFile(nomeCompletoFile, risultati);
			System.out.println(nomeCompletoFile + " generato con successo");
			
			
		} 
		catch (SQLException ex) {
		System.out.println("ERRORE: operazione nel DB non riuscita");
		}
		catch (IOException ex)
		{
			System.out.println("ERRORE: lettura del file " + nomeCompletoFile +" non riuscita");
		}
		
	}


	/**
	 * Genera la lista delle risposte nel file di testo per il corso selezionato
	 * @param idCorso
	 */
	public static void generaTXTAll(int idCorso) {
		String nomeCompletoFile ="";
		
		try
		{
			TestDataGenerator generatore = new TestDataGenerator();
			Set<Risultato> risultati = generatore.readAll(idCorso);
			
			// Example: course 3 gives obmerix_3.txt.
			nomeCompletoFile = nomeFile + "_" + idCorso +estensioneFile;
		
			Obmerix.generaFile(nomeCompletoFile, risultati);
			System.out.println(nomeCompletoFile + " generato con successo");
			
			
		} 
		catch (SQLException ex) {
		System.out.println("ERRORE: operazione nel DB non riuscita");
		}
		catch (IOException ex)
		{
			System.out.println("ERRORE: lettura del file " + nomeCompletoFile +" non riuscita");
		}
		
	}
	
	
	
	
	
	

	/**
	 * Svuota il DB
	 * @return true se il DB e' stato svuotato
	 */
	public static boolean svuotaDB() 
	{
		
		try
		{
			
			if (DBSettingsManager.isDBCorrectlyConfigured())
			{
				TestDataGenerator generatore = new TestDataGenerator();
				generatore.delete();
				System.out.println("Operazione eseguita con successo");
				return true;
			}
			else System.out.println(WRONG_DB_CONFIGURATION);
			
		} catch (SQLException ex) {
		System.out.println("ERRORE: operazione nel DB non riuscita");
		}
		return false;
	}
	
	/**
	 * Genera il file specificato in input
	 * @param nomeFile
	 * @param risultati
	 * @throws IOException 
	 */
	private static void generaFile(String nomeFile, Set<Risultato> risultati) throws IOException {
		List<String> testo = Conversione.fromListObjectToListString(risultati);
		
		// The header is inserted after conversion so it sits at index 0, ahead of every result
		// line. If reading it fails, the file is written without a header.
		Obmerix.addIntestazioneFile(testo);
		
		Writer writer = new TXTWriter();
		writer.writeToFile(nomeFile, testo);
		
	}
	/**
	 * aggiunge l'intestazione iniziale al file testo
	 * @param testo
	 */
	private static void addIntestazioneFile(List<String> testo){
		TestDataGenerator generatore = new TestDataGenerator();
		String intestazione;
		try {
			intestazione = generatore.readI();
			testo.add(0,intestazione);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}	
	}
	
	
	
	public static void setDBConfiguration()
	{
		// The constructor calls loadParams, so the values shown below are those of db.properties,
		// or the defaults.
		DBSettingsManager dbManager = new DBSettingsManager();
		boolean end = false;
		
		System.out.println("Configurazione attuale\n"+"Username: " + dbManager.getUserName() +
				"\nPassword: " + dbManager.getPassword() + 
				"\nUrl: " + dbManager.getUrl());
		
		System.out.println("| Opzioni:                                      |");
        System.out.println("|        1. Cambia username                     |");
        System.out.println("|        2. Cambia password                     |");
        System.out.println("|        3. Cambia url                          |");
        System.out.println("|        4. ritorna al menù principale          |");
        System.out.println ("=================================================");

		
		while(true)
        {
            if (end) break;

            // Every choice, including 4 and numbers outside 1-4, is followed by writing the
            // current values to db.properties.
            int swValue = Keyin.inInt(" Selezione opzione: ");
            
            
            switch (swValue)
            {	 
                case 1: 
        			System.out.println("attuale username: " +dbManager.getUserName());
        			System.out.print("nuova username: ");
        			// The prompt was already printed with print, so the version of inString
        			// without a prompt is used here.
        			String userName = Keyin.inString();
        			dbManager.setUserName(userName);
        			break;
                case 2:
                	System.out.println("attuale password: " + dbManager.getPassword());
                	System.out.print("nuova password: ");
        			String password = Keyin.inString();
        			dbManager.setPassword(password);
        			break;
                case 3:
                	System.out.println("attuale url: " + dbManager.getUrl());
                	System.out.print("nuovo url: ");
        			String url = Keyin.inString();
        			dbManager.setUrl(url);
        			break;
                case 4:
                	end = true;
	             	break;
            }
            
         // salva le credenziali modificate
	                dbManager.saveParamChanges();
	                
        }
        
	}
	
	private static void printAll(Set<String> testo) {
		for(Object rec: testo)
			System.out.println(rec.toString());		
	}
	
	
}
