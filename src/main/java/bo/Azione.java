package bo;

/**
 * Data holder for one row of the Azioni table. DAOAzione.write(List) reads all four fields and
 * inserts them, including an explicit IdAzione.
 */
public class Azione extends BO {
	private int IdAzione;
	private int IdAzioneLista;
	private int IdScena;
	/**
	 * Kept as a float, and bound with setFloat when written by DAOAzione.
	 */
	private float Time;
	
	
	/**
	 * @return the idAzione
	 */
	public int getIdAzione() {
		return IdAzione;
	}
	/**
	 * @param idAzione the idAzione to set
	 */
	public void setIdAzione(int idAzione) {
		this.IdAzione = idAzione;
	}
	/**
	 * @return the idAzioneLista
	 */
	public int getIdAzioneLista() {
		return IdAzioneLista;
	}
	/**
	 * @param idAzioneLista the idAzioneLista to set
	 */
	public void setIdAzioneLista(int idAzioneLista) {
		IdAzioneLista = idAzioneLista;
	}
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
		IdScena = idScena;
	}
	/**
	 * @return the time
	 */
	public float getTime() {
		return Time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(float time) {
		Time = time;
	}
	
	

}
