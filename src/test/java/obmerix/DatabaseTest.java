/*
 * Runs database operations against real tables and checks their row counts, printed output and
 * saved configuration. Each test starts from default settings and empty tables, imports the sample
 * JSON folder where it needs data, and drives the program through console input captured by
 * Terminale.
 */
package obmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dataBase.DAOFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

import utility.JSONUtil;

public class DatabaseTest {

	/** i file JSON di prova; i test girano in target/test-run */
	static final String CARTELLA_JSON = new File("../test-classes/json").getAbsolutePath() + File.separator;

	/** righe delle tabelle Utenti, ListaAzioni, Scene, Azioni, Esami (l'ordine di DAOFactory) */
	static int[] righe() throws Exception {
		// DAO codes 1 to 5 give the five tables in the order named above, so index 0 counts Utenti
		// and index 4 counts Esami.
		int[] righe = new int[5];
		for (int i = 0; i < 5; i++)
			righe[i] = DAOFactory.getDAO(i + 1).getTotalNumber();
		return righe;
	}

	/**
	 * The folder is typed as a single input line; everything the import prints is returned so
	 * callers can look for error messages.
	 */
	static String importa(String cartella) {
		return Terminale.esegui(cartella + "\n", JSONUtil::fromJSonTODB);
	}

	/** configurazione di default e database vuoto */
	static void svuota() {
		// Removing db.properties makes the next connection fall back to the default configuration.
		new File("db.properties").delete();
		Obmerix.svuotaDB();
	}

	@Before
	public void databaseVuoto() {
		svuota();
	}

	@Test
	public void provaDBSiConnette() {
		assertEquals("ciao\ntutto ok\n", Terminale.esegui("", () -> ProvaDB.main(new String[0])));
	}

	@Test
	public void svuotaDBCancellaTutteLeTabelle() throws Exception {
		importa(CARTELLA_JSON);
		// Menu option 1 followed by 6 empties the database and exits, so every count must drop to
		// zero.
		Terminale.menu("1\n6\n");
		assertEquals("[0, 0, 0, 0, 0]", java.util.Arrays.toString(righe()));
	}

	@Test
	public void popolaDBScriveIDatiGenerati() throws Exception {
		Obmerix.popolaDB();
		int[] righe = righe();
		assertEquals(100, righe[0]);
		assertEquals(100, righe[1]);
		// 100 users give 100 * 5 * 5 = 2500 scenes, and the action count is that times 2 * 5 =
		// 25000.
		assertEquals(100 * 5 * 5, righe[2]);
		assertEquals(righe[2] * 2 * 5, righe[3]);
		assertTrue(righe[4] > 0);
	}

	@Test
	public void infoDBStampaIRecordDiOgniTabella() {
		importa(CARTELLA_JSON);
		// Counts from the sample files are printed one table per line, sorted by table name.
		assertEquals("Azioni 4 record\nEsami 3 record\nListaAzioni 2 record\nScene 4 record\nUtenti 3 record\n",
				Terminale.esegui("", Obmerix::infoDB));
	}

	@Test
	public void configurazioneSalvataUsataDallaConnessioneSuccessiva() throws Exception {
		importa(CARTELLA_JSON);
		new File("obmerix_1.txt").delete();
		// The typed sequence changes the url to server.invalid and later back to localhost, with
		// database operations before and after each change.
		String stampato = Terminale.menu("3\n1\n1\n4\n3\nserver.invalid\n4\n2\n1\n1\n4\n3\nlocalhost\n4\n1\n6\n");

		assertTrue(stampato, stampato.contains("Url: localhost\n"));
		assertTrue(stampato, stampato.contains("Url: server.invalid\n"));
		String errore = "*** Configurazione database errata, controllare credenziali di accesso ***";
		// Equal first and last positions mean the configuration error appeared exactly once.
		assertEquals(stampato.indexOf(errore), stampato.lastIndexOf(errore));
		assertTrue(stampato.contains(errore));
		// il log del corso non viene letto da una connessione aperta prima del cambio di url
		assertTrue(stampato, stampato.contains("ERRORE: operazione nel DB non riuscita"));
		assertFalse(new File("obmerix_1.txt").exists());
		// Option 1, given at the end, left Utenti empty, which shows the localhost connection was
		// working again.
		assertEquals(0, righe()[0]);
		Properties salvate = new Properties();
		try (FileInputStream file = new FileInputStream("db.properties")) {
			salvate.load(file);
		}
		// The url typed last is the one written to db.properties.
		assertEquals("localhost", salvate.getProperty("Url"));
	}
}
