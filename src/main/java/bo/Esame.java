package bo;

/**
 * Data holder for an exam attempt. No setter validates its input, so any int is accepted for the
 * minimum percentage, the outcome and the attempt number.
 */
public class Esame extends BO {
		private int IdEsame;
		private int IdUtente;
		private int PercentualeMinima;
		private int Esito;
		private int Tentativo;
		/**
		 * Both dates are kept exactly as the strings that were set, with no parsing or format
		 * check.
		 */
		private String DataInizio;
		private String DataFine;
		/**
		 * Its getter is named getEsameCorretto, while Utente uses the isValutato form for its
		 * boolean.
		 */
		private boolean EsameCorretto;
		
		/**
		 * @return the idEsame
		 */
		public int getIdEsame() {
			return IdEsame;
		}
		/**
		 * @param idEsame the idEsame to set
		 */
		public void setIdEsame(int idEsame) {
			this.IdEsame = idEsame;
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
		 * @return the percentualeMinima
		 */
		public int getPercentualeMinima() {
			return PercentualeMinima;
		}
		/**
		 * @param percentualeMinima the percentualeMinima to set
		 */
		public void setPercentualeMinima(int percentualeMinima) {
			this.PercentualeMinima = percentualeMinima;
		}
		/**
		 * @return the esito
		 */
		public int getEsito() {
			return Esito;
		}
		/**
		 * @param esito the esito to set
		 */
		public void setEsito(int esito) {
			this.Esito = esito;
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
			Tentativo = tentativo;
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
		/**
		 * @return the dataFine
		 */
		public String getDataFine() {
			return DataFine;
		}
		/**
		 * @param dataFine the dataFine to set
		 */
		public void setDataFine(String dataFine) {
			DataFine = dataFine;
		}
		/**
		 * @return the esameCorretto
		 */
		public boolean getEsameCorretto() {
			return EsameCorretto;
		}
		/**
		 * @param esameCorretto the esameCorretto to set
		 */
		public void setEsameCorretto(boolean esameCorretto) {
			EsameCorretto = esameCorretto;
		}
		
		

}
