/*
 * Contract for turning a collection of string rows into business objects.
 */
package json;

import java.util.Collection;
import java.util.List;

public interface Json {

	public List<Object> getLista(Collection<String> list);

}
