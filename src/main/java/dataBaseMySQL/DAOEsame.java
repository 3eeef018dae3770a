/*
 * Fills Esami with random exam rows: for each user, one to four exams on every distinct date found
 * in that user's Scene rows, with times from TimeConverter and ids continuing after the current
 * largest Id. read and readAll return null.
 */
package dataBaseMySQL;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import to.Risultato;

import utility.TimeConverter;

public class DAOEsame extends DAOAbstract implements DAO {

	protected static final String TABLE_NAME = "Esami";
	protected static final int NUMERO_RECORD = 10;

	protected static final String MAX_ID = "SELECT max(Id) as IdMassimo FROM Esami;";
	protected static final String TABLE_SCENA = "SELECT Distinct DataInizio FROM Scene where Utente=?";

	protected static final String INSERT = "insert into " + TABLE_NAME
			+ " (Id, Utente, Data, Ora, Esito, Tentativo)"
			+ "values (?, ?, ?, ?, ?, ?)";


	@Override
	public void write() throws SQLException {

			PreparedStatement prepStmt = null;

		 // One statement serves every row; Utente is set per user, the other parameters per row.
		 prepStmt = conn.getConnection().prepareStatement(INSERT);
		int indexEsame = 0;
		int indexTentativo = 0;

		// New ids continue from the current maximum: with largest Id 40 the first new exam gets Id
		// 41.
		indexEsame = getMaxIdEsame();
 		int maxId = DAOUtente.getMaxIdUtente();

		for (int minId = 1; minId <= maxId; minId++) {
			 
			// A failing insert is printed and skips the rest of this user's dates; the next user
			// still runs.
			try {
				prepStmt.setInt(2, minId);
				// Attempt numbers restart at 1 per user and count across all that user's dates:
				// dates with 2 and 3 exams give 1 to 5.
				indexTentativo = 1;

				List<LocalDate> date = DateSceneByIdUtente(minId);
				for (LocalDate itemDate : date) {

					Random rand = new Random();

					int iterate = rand.nextInt(4)+1;
					// get(index-1) below needs at least iterate entries in this list.
					List<Time> targetList = TimeConverter.createTimeOrderedList(iterate, 18, 22);
					int index=1;
					while (index <= iterate) {

						indexEsame++;
						prepStmt.setInt(1, indexEsame);
						prepStmt.setDate(3, Date.valueOf(itemDate));
						prepStmt.setTime(4, targetList.get(index-1));
						// Esito is a random score from 0 up to, not including, 10.
						prepStmt.setFloat(5, (float) (Math.random() * 10));
						prepStmt.setInt(6, indexTentativo);
						prepStmt.executeUpdate();
						index++ ;
						indexTentativo++;
					}
				}
			} catch (SQLException e) {
				System.out.println("DAOESAME: " + e.getErrorCode() + e.getMessage());
			}
		}

	}
	
	/**
	 * Returns the user's distinct Scene start dates sorted oldest first. On SQLException the trace
	 * is printed and the dates read so far are returned, possibly none, leaving that user with
	 * fewer or no exams.
	 */
	private List<LocalDate> DateSceneByIdUtente(int IdUtente) {

		PreparedStatement prepStmt = null;
		List<LocalDate> date = new ArrayList<>();
		try {
			
			prepStmt = conn.getConnection().prepareStatement(TABLE_SCENA);
			prepStmt.setInt(1, IdUtente);
			ResultSet rsDate = prepStmt.executeQuery();

			while (rsDate.next()) {
			 
				 date.add(rsDate.getDate(1).toLocalDate());
			}
			Collections.sort(date);
			return date;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return date;

	}
	
	public DAOEsame() {
		super(TABLE_NAME);
	}

	@Override
	public Set<Risultato> readAll() throws SQLException {
	
		return null;
	}

	@Override
	public Set<Risultato> read(int id) throws SQLException {

		return null;
	}
	
	/**
	 * Largest Id in Esami, or 0 when the table is empty.
	 */
	static int getMaxIdEsame() throws SQLException {

		PreparedStatement prepStmt = null;
 		prepStmt = conn.getConnection().prepareStatement(MAX_ID);
		ResultSet rsIdMassimo = prepStmt.executeQuery();
		int maxId = 0;
		if (rsIdMassimo.next()) {
			if (rsIdMassimo.getInt(1) > 0)
				maxId = rsIdMassimo.getInt(1);
		}
		return maxId;
	}


}
