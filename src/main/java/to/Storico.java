package to;

/**
 * Record dello storico di un utente (scena o esame), ordinato per tempo di inizio: nel file di log
 * le righe escono in ordine di tempo.
 */
public abstract class Storico implements Comparable<Storico> {

	/** tempo di inizio in millisecondi */
	protected long tempoInizio;

	public Storico(long tempoInizio) {
		this.tempoInizio = tempoInizio;
	}

	@Override
	public int compareTo(Storico o) {
		return Long.compare(this.tempoInizio, o.tempoInizio);
	}
}
