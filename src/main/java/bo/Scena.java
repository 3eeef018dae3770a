package bo;

/**
 * Data holder for one scene attempt by a user. Unlike Esame, Esito here is a String. DataInizio is
 * kept as an unparsed string.
 */
public class Scena extends BO {
	private int IdScena;
	private int Tentativo;
	private int IdUtente;
	/**
	 * The field has the same name as the class. Inside this class, the bare name in an expression
	 * refers to the field.
	 */
	private String Scena;
	private String Esito;
	private String DataInizio;
	
	/**
	 * @return the idScena
	 */
	public int getIdScena() {
		return IdScena;
	}
	/**
	 * @param idScena the idScena to set
	 */
	public void setIdScena(int idScena) {
		this.IdScena = idScena;
	}
	/**
	 * @return the tentativo
	 */
	public int getTentativo() {
		return Tentativo;
	}
	/**
	 * @param tentativo the tentativo to set
	 */
	public void setTentativo(int tentativo) {
		this.Tentativo = tentativo;
	}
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
	 * @return the scena
	 */
	public String getScena() {
		return Scena;
	}
	/**
	 * @param scena the scena to set
	 */
	public void setScena(String scena) {
		Scena = scena;
	}
	/**
	 * @return the esito
	 */
	public String getEsito() {
		return Esito;
	}
	/**
	 * @param esito the esito to set
	 */
	public void setEsito(String esito) {
		Esito = esito;
	}
	/**
	 * @return the dataInizio
	 */
	public String getDataInizio() {
		return DataInizio;
	}
	/**
	 * @param dataInizio the dataInizio to set
	 */
	public void setDataInizio(String dataInizio) {
		DataInizio = dataInizio;
	}
	
	
	

}
