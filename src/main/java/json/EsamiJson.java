/*
 * Builds one Esame per row of string fields, reading each by position: ids, start and end dates,
 * minimum percentage, outcome, correctness flag and attempt number.
 */
package json;

import bo.Esame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class EsamiJson implements Json {

	@Override
	public List<Object> getLista(Collection<String> list) {
		Iterator lista = list.iterator();
		List<Esame> listaEsami = new ArrayList<Esame>();
		Esame esame;
		
		while (lista.hasNext()){
			ArrayList<String> esempio = (ArrayList<String>) lista.next();
			
			esame = new Esame();
			esame.setIdEsame(Integer.parseInt(esempio.get(0)));
			esame.setIdUtente(Integer.parseInt(esempio.get(1)));
			esame.setDataInizio(esempio.get(2));
			esame.setDataFine(esempio.get(3));
			esame.setPercentualeMinima(Integer.parseInt(esempio.get(4)));
			
			// A non-numeric outcome only prints the parse message, so setEsito is skipped and the
			// row is still added to the list.
			try{
				int esito = Integer.parseInt(esempio.get(5));
				esame.setEsito(esito);
			}
			catch(NumberFormatException ex){
				System.out.println(ex.getMessage());
			}
			
			// Only "true", in any letter case, gives true; any other text gives false.
			esame.setEsameCorretto(Boolean.parseBoolean(esempio.get(6)));
			esame.setTentativo(Integer.parseInt(esempio.get(7)));
			
			listaEsami.add(esame);
		}
		return  (List<Object>)(List<?>) listaEsami;
	}

}
