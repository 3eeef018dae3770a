/*
 * Builds one ListaAzione per row, taking the numeric id from the first field and the action name
 * from the second.
 */
package json;

import bo.ListaAzione;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListaAzioniJson implements Json {

	@Override
	public List<Object> getLista(Collection<String> listaStringhe) {
		Iterator lista = listaStringhe.iterator();
		List<ListaAzione> listaAzioni = new ArrayList<ListaAzione>();
		ListaAzione azione;
		
		while (lista.hasNext()){
			ArrayList<String> esempio = (ArrayList<String>) lista.next();
			azione = new ListaAzione();
			azione.setIdAzioneLista(Integer.parseInt(esempio.get(0)));
			azione.setNomeAzione(esempio.get(1));
			listaAzioni.add(azione);
		}
		// The cast through List<?> hands back the same list, typed as a list of objects to fit the
		// interface.
		return (List<Object>)(List<?>) listaAzioni;
	}

}
