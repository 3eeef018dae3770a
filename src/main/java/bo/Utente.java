package bo;

public class Utente extends BO {
	
	private int IdUtente;
	private int IdCorso;
	private String Utente;
	private String Descrizione;
	private boolean Valutato;
	/**
	 * @return the idUtente
	 */
	public int getIdUtente() {
		return IdUtente;
	}
	/**
	 * @param idUtente the idUtente to set
	 */
	public void setIdUtente(int idUtente) {
		this.IdUtente = idUtente;
	}
	/**
	 * @return the idCorso
	 */
	public int getIdCorso() {
		return IdCorso;
	}
	/**
	 * @param idCorso the idCorso to set
	 */
	public void setIdCorso(int idCorso) {
		this.IdCorso = idCorso;
	}
	/**
	 * @return the utente
	 */
	public String getUtente() {
		return Utente;
	}
	/**
	 * @param utente the utente to set
	 */
	public void setUtente(String utente) {
		this.Utente = utente;
	}
	/**
	 * @return the descrizione
	 */
	public String getDescrizione() {
		return Descrizione;
	}
	/**
	 * @param descrizione the descrizione to set
	 */
	public void setDescrizione(String descrizione) {
		Descrizione = descrizione;
	}
	/**
	 * @return the valutato
	 */
	public boolean isValutato() {
		return Valutato;
	}
	/**
	 * @param valutato the valutato to set
	 */
	public void setValutato(String valutato) {
		if (valutato.equals("True")) {
		Valutato = true;
		}
		else {Valutato = false;}
	}
	/**
	 * Lists every field, so the output changes whenever a field is added here.
	 */
	@Override
	public String toString() {
		return "Utente [IdUtente=" + IdUtente + ", IdCorso=" + IdCorso + ", Utente=" + Utente + ", Descrizione="
				+ Descrizione + ", Valutato=" + Valutato + "]";
	}
	
	

}
