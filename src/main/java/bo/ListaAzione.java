package bo;

/**
 * Data holder pairing an IdAzioneLista with its action name. Azione.IdAzioneLista holds values of
 * this same id.
 */
public class ListaAzione extends BO {
	private int idAzioneLista;
	private String NomeAzione;
	
	/**
	 * @return the idAzioneLista
	 */
	public int getIdAzioneLista() {
		return idAzioneLista;
	}
	/**
	 * @param idAzioneLista the idAzioneLista to set
	 */
	public void setIdAzioneLista(int idAzioneLista) {
		this.idAzioneLista = idAzioneLista;
	}
	/**
	 * @return the nomeAzione
	 */
	public String getNomeAzione() {
		return NomeAzione;
	}
	/**
	 * @param nomeAzione the nomeAzione to set
	 */
	public void setNomeAzione(String nomeAzione) {
		this.NomeAzione = nomeAzione;
	}
	
	

}
