/*
 * Contract each table object follows: read all or by id as Risultato collections, write rows,
 * delete rows.
 */
package dataBaseMySQL;

import java.sql.SQLException;
import java.util.Collection;

import to.Risultato;

public interface DAO {
	
	public Collection<Risultato> readAll() throws SQLException;
	public Collection<Risultato> read(int id) throws SQLException;
	public void write() throws SQLException ;
	public void delete() throws SQLException ;
}
