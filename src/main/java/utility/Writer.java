/*
 * Contract for saving a list of lines to a named file.
 */
package utility;

import java.io.IOException;
import java.util.List;

public interface Writer {
	
	public void writeToFile(String fileName, List<String> lines) throws IOException;

}
