package to;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Writes one user exam as a comma-separated record; a finish time before the start counts as zero
 * elapsed time.
 */
public class Esame extends Storico{

	private float esito;
	private int tentativo;
	private int valoreFittizio=1;
	private long tempoImpiegato;
	
	public Esame(int tentativo, long tempoInizio,long tempoFine, float esito) {
			
			super(tempoInizio);
			
			this.tentativo = tentativo;
			this.esito = esito;
			
		if( (tempoFine- tempoInizio) >= 0) {
			this.tempoImpiegato =  (tempoFine- tempoInizio);
			
		}else {
			
			this.tempoImpiegato = 0;
			
		}
		
	}

	@Override
	public String toString() {
		
		// Fields in order: exam, attempt, start, grade with at most two decimals, elapsed time,
		// then always 1.
		return "exam,"+this.tentativo+","+this.tempoInizio+","+conversione(this.esito)+","+this.tempoImpiegato+","+this.valoreFittizio;
	}
	
	private String conversione(float esito) {
		
		String risultato= "no value";

		
		
DecimalFormat df = new DecimalFormat("#.##");
		
		
		
		// CEILING rounds towards positive infinity at two decimals, e.g. 3.141 prints as 3.15 and
		// 2.0 as 2. The float is taken as the decimal it prints as, so 75.3 stays 75.3.
		df.setRoundingMode(RoundingMode.CEILING);
		
		
		
		for (Number n : Arrays.asList(esito)) {
		    BigDecimal d = new BigDecimal(n.toString());
			
			risultato = df.format(d);
		
			// the decimal separator is always a dot, whatever the locale
			risultato = risultato.replaceAll(",", ".");

			
		}
		
		
		return risultato;
		
	}

	
	
}
