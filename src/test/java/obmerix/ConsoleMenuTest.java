/*
 * Drives the console menu through an out-of-range choice, a non-numeric line and the exit option.
 */
package obmerix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsoleMenuTest {

	@Test
	public void menuRifiutaSceltaFuoriIntervalloENonNumericaETermina() {
		String stampato = Terminale.menu("9\nabc\n6\n");

		assertTrue(stampato.contains("6. Termina Programma"));
		int nonValida = stampato.indexOf("Selezione non valida");
		int nonIntero = stampato.indexOf("Input non valido. Non è un intero\n Selezione opzione:");
		int fine = stampato.indexOf("programma terminato");
		// The strict order of the three indexes proves both rejections were printed before the
		// program ended.
		assertTrue(stampato, 0 < nonValida && nonValida < nonIntero && nonIntero < fine);
	}
}
