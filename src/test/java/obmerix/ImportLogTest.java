/*
 * Checks the JSON import and the course and user log files against fixed sample data. Each test
 * resets settings and tables through DatabaseTest, imports a folder, and either queries the tables
 * directly or reads the log file the menu writes. The import tests cover a missing file and rows
 * that are already present, and each asserts that the other rows still load. The log tests compare
 * whole file contents, so ordering and formatting are checked as well.
 */
package obmerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportLogTest {

	/** intestazione di DAODataGenerator.readI per i dati di src/test/resources/json */
	private static final String INTESTAZIONE = "Ingresso,Uscita\nminscore:60\n\nminscore:70\n";
	/**
	 * Anna's lines are sorted by start time, so her exam at 1569921000000 falls between her two
	 * scenes.
	 */
	private static final String ANNA = "begin(Anna).\n"
			+ "scene,Ingresso,1569920400000,ok,3250.0,2\n"
			+ "exam,1,1569921000000,75,600000,1\n"
			+ "scene,Ingresso,1569924000000,no,2000.0,1\n"
			+ "end(Anna).\n";

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Before
	public void databaseVuoto() {
		// Shares the reset with DatabaseTest, so every test here begins with default settings and
		// empty tables.
		DatabaseTest.svuota();
	}

	private static String leggi(String file) throws Exception {
		// The file is decoded as UTF-8 so it can be compared with the expected string.
		return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
	}

	@Test
	public void importaIFileConIlLoroId() throws Exception {
		DatabaseTest.importa(DatabaseTest.CARTELLA_JSON);

		// These are the same per-table counts that infoDB prints for the sample folder.
		assertArrayEquals(new int[] { 3, 2, 4, 4, 3 }, DatabaseTest.righe());
		List<String> righe = new ArrayList<>();
		// A direct query, bypassing the DAOs, shows which ids and values were actually stored.
		try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost:1433;databaseName=Obmerix");
				ResultSet rs = con.createStatement().executeQuery(
						"select u.IdUtente, u.Utente, u.IdCorso, u.Valutato, s.IdScena, a.IdAzione, a.Time from Utenti u "
						+ "join Scene s on s.IdUtente = u.IdUtente join Azioni a on a.IdScena = s.IdScena order by a.IdAzione")) {
			while (rs.next())
				righe.add(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getInt(3) + " " + rs.getBoolean(4) + " "
						+ rs.getInt(5) + " " + rs.getInt(6) + " " + rs.getFloat(7));
		}
		// Each row keeps the user, scene and action ids from the files, and action 1 holds 1.5.
		assertEquals("[1 Anna 1 true 1 1 1.5, 1 Anna 1 true 1 2 3.25, 1 Anna 1 true 2 3 2.0, 2 Bruno 1 false 3 4 4.0]",
				righe.toString());
	}

	@Test
	public void fileMancanteSegnalatoEGliAltriCaricati() throws Exception {
		// Azioni.json is left out of the copy, so that file is missing.
		for (String file : new String[] { "Utenti.json", "ListaAzione.json", "Scene.json", "Esami.json" })
			Files.copy(Paths.get(DatabaseTest.CARTELLA_JSON, file), cartella.getRoot().toPath().resolve(file));

		String stampato = DatabaseTest.importa(cartella.getRoot() + File.separator);

		assertTrue(stampato, stampato.contains("ERRORE: File Azioni.json non trovato"));
		// Only Azioni stays at zero; every other table has the same count as a full import.
		assertArrayEquals(new int[] { 3, 2, 4, 0, 3 }, DatabaseTest.righe());
	}

	@Test
	public void rigaGiaPresenteSegnalataELeAltreCaricate() throws Exception {
		DatabaseTest.importa(DatabaseTest.CARTELLA_JSON);
		// Each file repeats one row with an id already imported and adds one new row.
		String[][] file = {
				{ "Utenti.json", "[[\"1\",\"Anna\",\"1\",\"Corso base\",\"True\"],[\"4\",\"Dario\",\"1\",\"Corso base\",\"False\"]]" },
				{ "ListaAzione.json", "[[\"1\",\"Apri\"],[\"3\",\"Sposta\"]]" },
				{ "Scene.json", "[[\"1\",\"Ingresso\",\"1\",\"ok\",\"01/10/2019 09:00:00\",\"1\"],"
						+ "[\"5\",\"Uscita\",\"1\",\"ok\",\"03/10/2019 09:00:00\",\"4\"]]" },
				{ "Azioni.json", "[[\"1\",\"1\",\"1,5\",\"1\"],[\"5\",\"3\",\"2\",\"5\"]]" },
				{ "Esami.json", "[[\"1\",\"1\",\"01/10/2019 09:10:00\",\"01/10/2019 09:20:00\",\"60\",\"75\",\"True\",\"1\"],"
						+ "[\"4\",\"4\",\"03/10/2019 09:10:00\",\"03/10/2019 09:20:00\",\"60\",\"80\",\"True\",\"1\"]]" } };
		for (String[] f : file)
			Files.write(cartella.getRoot().toPath().resolve(f[0]), f[1].getBytes("UTF-8"));

		String stampato = DatabaseTest.importa(cartella.getRoot() + File.separator);

		assertTrue(stampato, stampato.contains("ERRORE in write di DAOUtente"));
		// Every table grows by exactly one, from 3, 2, 4, 4, 3 to 4, 3, 5, 5, 4, so the repeated
		// rows are reported and skipped while the new ones are stored.
		assertArrayEquals(new int[] { 4, 3, 5, 5, 4 }, DatabaseTest.righe());
	}

	@Test
	public void logDelCorsoInOrdineDiTempo() throws Exception {
		DatabaseTest.importa(DatabaseTest.CARTELLA_JSON);
		// Deleting the file first ensures that the assertion reads only what this run wrote.
		Files.deleteIfExists(Paths.get("obmerix_1.txt"));

		// Option 2 for course 1 writes the course log, then option 6 exits.
		Terminale.menu("2\n1\n6\n");

		// Each user's block sits between begin and end lines, Anna's before Bruno's; Bruno's exam
		// line shows a score of 0 and a duration of 0.
		assertEquals(INTESTAZIONE + ANNA
				+ "begin(Bruno).\n"
				+ "scene,Uscita,1569922200000,ok,4000.0,1\n"
				+ "exam,1,1569922800000,0,0,1\n"
				+ "end(Bruno).\n", leggi("obmerix_1.txt"));
	}

	@Test
	public void logDiUnUtenteNelCorso() throws Exception {
		DatabaseTest.importa(DatabaseTest.CARTELLA_JSON);
		Files.deleteIfExists(Paths.get("obmerix_Anna_1_1.txt"));

		// Option 3 with the inputs 1 and 1 writes a file holding the same header and only Anna's
		// block.
		Terminale.menu("3\n1\n1\n6\n");

		assertEquals(INTESTAZIONE + ANNA, leggi("obmerix_Anna_1_1.txt"));
	}
}
