/*
 * Writes strings to a UTF-8 file, replacing any existing content. Lines are written back to back,
 * so callers must include their own line endings.
 */
package utility;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class TXTWriter implements Writer {
	private static final Charset ENCODING = StandardCharsets.UTF_8;
	
	@Override
	public void writeToFile(String fileName, List<String> lines) throws IOException {
		Path path = Paths.get(fileName);
	    try (BufferedWriter writer = Files.newBufferedWriter(path, ENCODING)) {
	      for (String line : lines) {
	        writer.write(line);
	      }
	    }
	}
}
