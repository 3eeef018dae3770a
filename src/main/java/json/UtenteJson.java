/*
 * Builds one Utente per row, reading the id, name, course id, description and evaluated value by
 * position; an empty collection gives an empty list.
 */
package json;

import bo.Utente;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class UtenteJson implements Json {

	@Override
	public List<Object> getLista(Collection<String> listaStringhe) {
		Iterator lista = listaStringhe.iterator();
		List<Utente> utenti = new ArrayList<Utente>();
		Utente utente;
		
		while (lista.hasNext()){
			ArrayList<String> esempio = (ArrayList<String>) lista.next();
			utente = new Utente();
			utente.setIdUtente(Integer.parseInt(esempio.get(0)));
			utente.setUtente(esempio.get(1));
			utente.setIdCorso(Integer.parseInt(esempio.get(2)));
			utente.setDescrizione(esempio.get(3));
			// The evaluated value is passed on as text, without parsing.
			utente.setValutato(esempio.get(4));
			utenti.add(utente);
		}
		
		return (List<Object>)(List<?>) utenti;

	}

}
