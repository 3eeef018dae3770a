/*
 * Turns rows of string fields into Azione objects, one per row, reading each field by its position
 * and returning the same list typed as a list of objects.
 */
package json;

import bo.Azione;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AzioneJson implements Json {

	@Override
	public List<Object> getLista(Collection<String> listaStringhe) {
		Iterator lista = listaStringhe.iterator();
		List<Azione> listaAzioni = new ArrayList<Azione>();
		Azione azione;
		
		while (lista.hasNext()){
			ArrayList<String> esempio = (ArrayList<String>) lista.next();
			azione = new Azione();
			azione.setIdAzione(Integer.parseInt(esempio.get(0)));
			azione.setIdAzioneLista(Integer.parseInt(esempio.get(1)));
			// A decimal comma becomes a dot so that Float.parseFloat accepts it; for example "1,5"
			// gives 1.5.
			String valore = esempio.get(2).replaceAll(",", ".");
			azione.setTime(Float.parseFloat(valore));
			azione.setIdScena(Integer.parseInt(esempio.get(3)));
			listaAzioni.add(azione);
		}
		return (List<Object>)(List<?>) listaAzioni;
	}

}
