/*
 * Builds one Scena per row of string fields read by position: id, scene, attempt, outcome, start
 * date and user id.
 */
package json;

import bo.Scena;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ScenaJson implements Json {

	@Override
	public List<Object> getLista(Collection<String> listaStringhe) {
		Iterator lista = listaStringhe.iterator();
		List<Scena> listaScene = new ArrayList<Scena>();
		Scena scena;
		
		while (lista.hasNext()){
			ArrayList<String> esempio = (ArrayList<String>) lista.next();
			scena = new Scena();
			scena.setIdScena(Integer.parseInt(esempio.get(0)));
			scena.setScena(esempio.get(1));
			// Attempt and user id are parsed as integers, so a non-numeric value stops the whole
			// conversion with NumberFormatException; the outcome and date stay text.
			scena.setTentativo(Integer.parseInt(esempio.get(2)));
			scena.setEsito(esempio.get(3));
			scena.setDataInizio(esempio.get(4));
			scena.setIdUtente(Integer.parseInt(esempio.get(5)));
			listaScene.add(scena);
		}
		return (List<Object>)(List<?>) listaScene;
	}

	
}
