/*
 * Thin facade that creates a new DAODataGenerator on every call and passes reads, writes and
 * deletes straight through to it. infoDB is the one method that does more: it turns the DAOs
 * reported by the generator into text.
 */
package business;

import dataBase.DAO;
import dataBase.DAODataGenerator;

import java.sql.SQLException;
import java.util.Set;
import java.util.TreeSet;

import to.Risultato;

public class TestDataGenerator {

	public Set<Risultato> read(String idUtente, int idCorso) throws SQLException {
		DAODataGenerator generatore = new DAODataGenerator();
		return generatore.read(idUtente, idCorso);
	}

	public Set<Risultato> readAll(int idCorso) throws SQLException {

		DAODataGenerator generatore = new DAODataGenerator();

		return generatore.readAll(idCorso);

	}

	public void delete() throws SQLException {
		DAODataGenerator generatore = new DAODataGenerator();
		generatore.delete();
	}

	public void write() throws SQLException {
		
		DAODataGenerator generatore = new DAODataGenerator();
		generatore.write();
	}

	public Set<String> infoDB() {
		
		DAODataGenerator generatore = new DAODataGenerator();
		// ottengo i risultati dal DAO
		Set<DAO> infoDAODB = generatore.infoDb();
		// li trasformo in Stringa
		Set<String> infoTextDB = new TreeSet<>();
		
		// Each DAO's toString goes into a TreeSet, so the lines come out sorted and identical
		// texts appear only once.
		for (DAO item : infoDAODB) {
			infoTextDB.add(item.toString());
		}

		return infoTextDB;

	}

	public String readI() throws SQLException {
		
		DAODataGenerator generatore = new DAODataGenerator();
		return generatore.readI();
		
	}
}
