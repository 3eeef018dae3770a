/*
 * Maps a code from 1 to 5 to the converter for one kind of business object.
 */
package json;

public class JsonFactory {

	public static Json getBOJson(int in){
		Json json = null;
		
		switch (in) {
		case 1:
			json = new UtenteJson();		
			break;

		case 2:
			json = new ListaAzioniJson();		
			break;
			
		case 3:
			json = new ScenaJson();		
			break;
			
		case 4:
			json = new AzioneJson();		
		break;
		
		case 5:
			json = new EsamiJson();		
		break;
		}
		
		// Any other code returns null.
		return json;
	}
}
