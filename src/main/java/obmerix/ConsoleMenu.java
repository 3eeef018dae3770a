/*
 * Runs the console menu loop: each pass shows the menu, reads a choice and dispatches it to the
 * database, text-file, configuration or JSON-import operations, until option 6 ends the loop.
 */
package obmerix;

import utility.JSONUtil;

/**
* Questa classe serve per attivare un menu' a riga di comando per la gestione
* dei dati Obmerix nel database.
*/


public class ConsoleMenu {

	

	    public static void main (String[] args) 
	    {
	        boolean end = false;
	        final String FEEDBACK = "operazione in corso...";
	        final String CHIUSURAPROGRAMMA = "programma terminato";
	        final String SELEZIONENONVALIDA = "Selezione non valida";
	        final String IMPORTJSONDB = "Importa nel DB i file Utenti.json, ListaAzione.json, Scene.json,Azioni.json,Esami.json";
	        
	        String idUtente = "";
	        // Holds the last course id read; options 2 and 3 always read a fresh one before using
	        // it.
	        int idCorso = -1;
	        

	        // The end flag, set only by option 6, is checked at the top of each pass, so the
	        // current choice always finishes first.
	        for(;;)
	        {
	            if (end) break;

	            int swValue = Keyin.showMenu();
	            
	            
	            switch (swValue)
	            {	 
	                case 1: // svuota
	                	System.out.println(FEEDBACK);
	                	Obmerix.svuotaDB();
	                    break;
	                case 2: 
	                	idCorso = Keyin.inInt("Id corso: ");
	                	Obmerix.generaTXTAll(idCorso);
	                    break;
	                case 3: 
	                	// The user id is read as raw text, while the course id must be an integer
	                	// and is asked again until it parses.
	                	idUtente = Keyin.inString("IdUtente: ");
	                	idCorso = Keyin.inInt("Id corso: ");
	                	Obmerix.generaTXT(idUtente, idCorso);
	                    break;
	                case 4: // configura 
	                	Obmerix.setDBConfiguration();
	                    break;
	                case 5: // importa
	                	System.out.println(IMPORTJSONDB);
	                	JSONUtil.fromJSonTODB();
	                    break;
	                case 6: // termina
	                	System.out.println(CHIUSURAPROGRAMMA);
	                    end = true;
	                    break;
	                // Any other integer, such as 0 or 7, prints the invalid-selection message and
	                // the menu is shown again.
	                default:
	                    System.out.println(SELEZIONENONVALIDA);
	                    break;
	            }
	        }

	        return;
	    }



}
