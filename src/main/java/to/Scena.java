/*
 * A scene attempt record whose text form is one comma-separated line: scene, then the name, start
 * time, outcome, time spent and number of actions.
 */
package to;

public class Scena extends Storico {
	
	private String  Scena;
	private String esito;
	private float tempoImpiegato = 0;
	private int tentativo = 0;
	private int numAzioni = 0;
	
	@Override
	public String toString() {
		
		return "scene"+","+Scena+","+tempoInizio+","+esito+","+tempoImpiegato+","+numAzioni;
	}

	public Scena(String scena, String esito, long tempoInizio, float tempoImpiegato, int tentativo, int numAzioni) {
		super(tempoInizio);
		Scena = scena;
		this.esito = esito;
		this.tempoImpiegato = tempoImpiegato;
		this.tentativo = tentativo;
		this.numAzioni = numAzioni;
	}
	

}
