/*
 * Reads console input for the menus. Before each prompt, inputFlush discards bytes already waiting
 * on standard input, so stale typed-ahead text is not taken as the answer, and inString then
 * collects one line byte by byte. inInt and inDouble build on these, repeating flush, prompt and
 * read until the line parses, while inChar takes a single byte. showMenu prints the main menu and
 * returns whatever integer inInt reads, leaving its validity to the caller.
 */
package obmerix;

import java.io.IOException;
import java.util.NoSuchElementException;

/**
* Questa classe realizza il Menu' iniziale e la lettura dell'input da console.
*/

class Keyin 
{
    // *****************************************************************************
	// costanti di testo per la creazione dei menu' in console
	// *****************************************************************************
	private static final String OPZIONE1 = "1. Svuota DB";
	private static final String OPZIONE2 = "2. Log file per un corso";
	private static final String OPZIONE3 = "3. Log file per IdUtente e IdCorso";
	private static final String OPZIONE4 = "4. Configura Database (username, password, url)";
	private static final String OPZIONE5 = "5. Importa file JSON nel DB";
	private static final String TERMINAPROGRAMMA = "6. Termina Programma";
   
    // *****************************************************************************
    // printPrompt
    // *****************************************************************************
    public static void printPrompt (String prompt)
    {
    	// print leaves the cursor on the prompt line, and the flush makes the prompt appear before
    	// the program blocks waiting for input.
    	System.out.print (prompt + " ");
    	System.out.flush();
    }


    // *****************************************************************************
    // inputFlush
    // *****************************************************************************
    public static void inputFlush ()
    {
        try
        {
            // available reports only the bytes readable without blocking, so the loop empties what
            // is already buffered and does not wait for new input.
            while ((System.in.available ()) != 0)
            System.in.read();
        }
        catch(IOException e)
        {
            System.out.println ("Errore di input");
        }
    
        return;
    }


    // *****************************************************************************
    // inString
    // *****************************************************************************
    public static String inString (String prompt)
    {
        // Leftover bytes from earlier typing are dropped first, so they cannot be returned as the
        // answer to this prompt.
        inputFlush ();
        printPrompt (prompt);
        return (inString());
    }


    // *****************************************************************************
    // inString
    // *****************************************************************************
    public static String inString ()
    {
        String s = "";
        boolean finished = false;
    
        while (!finished)
        {
            try
            {
                int aChar = System.in.read();
                // A negative value means end of stream and ends the line as Enter would. At end of
                // input with nothing left to read there is no line, as with Scanner.nextLine.
                if((aChar < 0) && s.isEmpty())
                    throw new NoSuchElementException("fine dell'input");
                // Enter ends the line and the '\n' itself is not kept; with the input "42\r\n" the
                // result is "42".
                if((aChar < 0) || (char) aChar == '\n')
                    finished = true;
                else
                    if ((char) aChar != '\r')  // il carattere '\r' viene ignorato
                        s = s + (char) aChar;
            }
            catch (IOException e)
            {
                // On a read error the characters gathered so far are returned as the line.
                System.out.println ("Input error");
                finished = true;
            }
        }
    
        return(s);
    }


    // *****************************************************************************
    // inInt
    // *****************************************************************************
    public static int inInt (String prompt)
    {
        while(true)
        {
            inputFlush ();
            printPrompt (prompt);
    
            try
            {
                // trim lets " 12 " parse as 12; text such as "abc" or "1.5" throws
                // NumberFormatException, which prompts again. At end of input, inString throws
                // NoSuchElementException, which is not caught here and leaves the loop.
                return (Integer.valueOf (inString().trim()).intValue());
            }
            catch (NumberFormatException e)
            {
                System.out.println ("Input non valido. Non è un intero");
            }
        }
    }


    // *****************************************************************************
    // inChar
    // *****************************************************************************
    public static char inChar (String prompt)
    {
        int aChar = 0;
    
        inputFlush ();
        printPrompt (prompt);
    
        try
        {
            // Only the first byte typed is taken; the flush after the read drops the rest of the
            // line, including its newline.
            aChar = System.in.read();
        }
        catch (IOException e)
        {
            System.out.println ("Input error");
        }
    
        inputFlush ();
        return ((char) aChar);
    }


    // *****************************************************************************
    // inDouble
    // *****************************************************************************
    public static double inDouble (String prompt)
    {
        while(true)
        {
            inputFlush ();
            printPrompt (prompt);
    
            try
            {
            // Double.valueOf expects a dot, so "2.5" is accepted while "2,5" is rejected and asked
            // again.
            return (Double.valueOf (inString().trim()).doubleValue());
            }
            catch (NumberFormatException e)
            {
                System.out.println ("Input non valido. Non è un numero con virgola");
            }
        }
    }
    
    public static int showMenu() 
    {
        System.out.println ("=================================================");
        System.out.println ("|                  MENU Import dati Obmerix       ");
        System.out.println ("=================================================");
        System.out.println ("| Opzioni:                                      ");
        System.out.println ("|        1. Svuota DB                           ");
        System.out.println ("|        2. Log file per un corso               ");
        System.out.println ("|        3. Log file per IdUtente e IdCorso       ");
        System.out.println ("|        4. Configura Database (username, password, url)                  ");
        System.out.println ("|        5. Importa file JSON nel DB                  ");
        System.out.println ("|        6. Termina Programma                   ");
        System.out.println ("=================================================");
        // The listed options run from 1 to 6, but any integer is returned; ConsoleMenu treats any
        // other value as an invalid selection.
        return(Keyin.inInt(" Selezione opzione: "));
    }		
}
