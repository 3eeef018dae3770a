/*
 * Common contract for table access classes: read the whole table or by id, fill it, bulk load a
 * list, clear it, count rows.
 */
package dataBase;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import to.Risultato;

public interface DAO {

	public Set<Risultato> readAll() throws SQLException;

	public Set<Risultato> read(int id) throws SQLException;

	public void write() throws SQLException;

	public void write(List<Object> r);

	public void delete() throws SQLException;

	public int getTotalNumber() throws SQLException;

}
