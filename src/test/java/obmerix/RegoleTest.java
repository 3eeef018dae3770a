/*
 * Pins the rules the import and log files rely on: how an exam's duration and score are formatted,
 * how decimal commas are parsed, and what a bad exam score does to its row.
 */
package obmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bo.Azione;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import json.JsonFactory;

import org.junit.Test;

import to.Esame;

/** Regole su cui poggiano l'importazione e i file di log. */
public class RegoleTest {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Object> converti(int tipo, String... riga) {
		// The single row is wrapped as a list of rows and passed to the converter for the given
		// code, 4 for actions and 5 for exams.
		return JsonFactory.getBOJson(tipo).getLista((Collection) Arrays.asList(new ArrayList<>(Arrays.asList(riga))));
	}

	@Test
	public void esameFinitoPrimaDellInizioDuraZero() {
		// An end of 4000 before a start of 5000 gives a duration of 0 rather than -1000.
		assertEquals("exam,2,5000,80,0,1", new Esame(2, 5000, 4000, 80f).toString());
	}

	@Test
	public void votoArrotondatoPerEccessoADueDecimali() {
		// 3.141 rounds up to 3.15, while 75.3 is printed as is, with no trailing zero.
		assertEquals("exam,1,0,3.15,10,1", new Esame(1, 0, 10, 3.141f).toString());
		assertEquals("exam,1,0,75.3,10,1", new Esame(1, 0, 10, 75.3f).toString());
	}

	@Test
	public void tempoDellAzioneConVirgolaDecimale() {
		assertEquals(1.5f, ((Azione) converti(4, "1", "1", "1,5", "1").get(0)).getTime(), 0f);
	}

	@Test
	public void esitoNonNumericoSegnalatoELaRigaCaricata() {
		List<Object>[] esami = new List[1];
		String stampato = Terminale.esegui("", () -> esami[0] = converti(5, "7", "1", "01/10/2019 09:40:00",
				"01/10/2019 09:50:00", "60", "abc", "False", "1"));

		assertTrue(stampato, stampato.contains("abc"));
		assertEquals(1, esami[0].size());
		// The unreadable score becomes 0 and the row keeps its id 7.
		assertEquals(0, ((bo.Esame) esami[0].get(0)).getEsito());
		assertEquals(7, ((bo.Esame) esami[0].get(0)).getIdEsame());
	}
}
