package utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Conversione {

	/**
	 * Restituisce il testo di ogni elemento, nell'ordine della collezione, in una lista modificabile.
	 */
	public static List<String> fromListObjectToListString(Collection<?> lista) {
		List<String> testo = new ArrayList<String>();
		for (Object elemento : lista)
			testo.add(elemento.toString());
		return testo;
	}
}
