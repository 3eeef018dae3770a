/*
 * Imports five JSON export files from a folder into the database. Each file is read whole and
 * parsed as a JSON array of strings. The converter from JsonFactory turns those strings into
 * objects, and the DAO from DAOFactory saves them, both chosen by the same index from 1 to 5.
 * fromJSonTODB reads the folder from standard input and handles failures file by file, while main
 * uses a fixed folder and stops at the first read failure.
 */
package utility;

import dataBase.DAO;
import dataBase.DAOFactory;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Scanner;

import json.Json;
import json.JsonFactory;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

public class JSONUtil {

    public static void fromJSonTODB() {
        Scanner keys = new Scanner(System.in);

        System.out.print("Inserire il percorso completo della cartella contenente i file json da processare" + "\n"
                + "Esempio: /Users/nomeUtente/JSON/: ");
        // The folder is joined to each file name directly, so it must end with a path separator,
        // as in the prompt's example.
        String dir = keys.nextLine();
        String filesJson[] = {"Utenti.json", "ListaAzione.json", "Scene.json", "Azioni.json", "Esami.json"};
        int i = 0;

        // the position of each file selects its Json converter and DAO
        for (String file : filesJson) {
            // Each file has its own try, so a failure is reported and the next file is still
            // processed. FileNotFoundException is caught before IOException, its superclass.
            // The counter advances for every file, read or not, so it stays on this file's index.
            i++;
            try {
                String jsonData = readFile(dir+file);

                // A malformed array throws a runtime exception, which lands in the generic handler
                // below.
                Collection<String> lista = JSONArray.toCollection(JSONArray.fromObject(jsonData), new JsonConfig());
               
                Json json = JsonFactory.getBOJson(i);

                DAO dao = DAOFactory.getDAO(i);

                System.out.println("************* inizio elaborazione "+file);

                dao.write(json.getLista(lista));
                
                System.out.println("************* fine elaborazione "+file);
                System.out.print("\n");
                      
            } catch (FileNotFoundException e) {
            	System.out.println("ERRORE: File "+file+" non trovato");
            } catch (IOException ex) {
                System.out.println("ERRORE: fallita la lettura del file "+file);
            }catch(Exception ex) {
            	System.out.println("Errore: i dati non sono stati importati");
            }
        }
    }
    
    public static void main(String[] args) {
    	
    	
    	
            // One try wraps the whole loop, so a missing or unreadable file skips that file and
            // every file after it; exceptions other than IOException are not caught.
            try {
               String filesJson[] = {"Utenti.json", "ListaAzione.json", "Scene.json", "Azioni.json", "Esami.json"};
                int i = 0;

                for (String file : filesJson) {
                    String jsonData = readFile("/Users/utente/Progetto/JSON/DatiEsportati_01_10_2019 17_54_10/"+file);
                   
                    System.out.println(jsonData);
                    
                    Collection<String> lista = JSONArray.toCollection(JSONArray.fromObject(jsonData), new JsonConfig());

                    // Incremented after parsing, so the index still matches the file's position, 1
                    // for Utenti.json.
                    i++;

                    Json json = JsonFactory.getBOJson(i);

                    DAO dao = DAOFactory.getDAO(i);
                   
                    dao.write(json.getLista(lista));
                }
            } catch (FileNotFoundException e) {
            	System.out.println("ERRORE: File non trovato");
            } catch (IOException ex) {
                System.out.println("ERRORE: fallita la lettura del file");
            }
    	

    }

    /**
     * Joins lines with no separator, so line breaks vanish; an empty file gives an empty string,
     * and the reader is closed even on failure.
     */
    private static String readFile(String filename) throws IOException {
        String result = "";
        try (BufferedReader br = new BufferedReader(new FileReader(filename))) {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            result = sb.toString();
        }
        return result;
    }
}
