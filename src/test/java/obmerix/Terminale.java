package obmerix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Fa girare il programma come a un terminale: l'input arriva una riga alla volta e non ne segnala
 * mai di gia' disponibile (Keyin.inputFlush lo scarterebbe); restituisce cio' che e' stato stampato.
 */
class Terminale extends InputStream {

	private final byte[] dati;
	private int posizione = 0;

	private Terminale(String righe) {
		dati = righe.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public int read() {
		return posizione < dati.length ? dati[posizione++] & 0xff : -1;
	}

	@Override
	public int read(byte[] b, int off, int len) {
		if (posizione >= dati.length)
			return -1;
		int n = 0;
		while (n < len && posizione < dati.length)
			if ((b[off + n++] = dati[posizione++]) == '\n')
				break;
		return n;
	}

	/** il menu di ConsoleMenu, con le righe digitate */
	static String menu(String righe) {
		return esegui(righe, () -> ConsoleMenu.main(new String[0]));
	}

	static String esegui(String righe, Runnable programma) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream stampato = new ByteArrayOutputStream();
		System.setIn(new Terminale(righe));
		System.setOut(new PrintStream(stampato, true, StandardCharsets.UTF_8));
		try {
			programma.run();
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return stampato.toString(StandardCharsets.UTF_8);
	}
}
