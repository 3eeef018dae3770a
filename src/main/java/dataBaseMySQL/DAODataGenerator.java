/*
 * Works on the database as a whole by driving the per-table DAOs. write seeds every table in an
 * order where users exist before the tables that loop over them, delete empties the other tables
 * before Utenti, and infoDb gathers one DAO per table so their toString gives row counts. read and
 * readAll query users with their Scene and Esami rows but never add to the result, so the set they
 * return is always empty.
 */
package dataBaseMySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import to.Risultato;

/**
 * Built through the no-argument base constructor, so its own TABLE_NAME is null.
 */
public class DAODataGenerator extends DAOAbstract {


	protected static final String UTENTE_READ_ALL = "select * from Utenti";
	
	protected static final String UTENTE_READ_BY_ID = "select * from Utenti where Utente=?";
	protected static final String UTENTE_SCENE = "select * from Scene where Utente=?";
	protected static final String UTENTE_ESAMI = "select * from Esami where Utente=?";
    /**
     * MySQL session setting that lets UPDATE and DELETE run without a key in the where clause.
     */
    protected static final String DEL_DB  = "SET SQL_SAFE_UPDATES = 0;"; 

	/**
	 * Queries the user with this id and its Scene and Esami rows; exceptions are printed, not
	 * thrown, except a failed connection.
	 */
	@Override
	public Set<Risultato> read(int id) throws SQLException {

		ResultSet rsUtente = null;
		ResultSet rsScene = null;
		ResultSet rsEsami = null;

		Set<Risultato> risultati = new TreeSet<Risultato>();
		Connection con = null;
		int idUtente = 0;
		PreparedStatement prepStmt = null;
		boolean trovatoEsami = false;

		con = conn.getConnection();
		try {

			prepStmt = con.prepareStatement(UTENTE_READ_BY_ID);
			prepStmt.setInt(1, id);
			rsUtente = prepStmt.executeQuery();

			while (rsUtente.next()) {

				boolean trovatoScene = false;
				Set<Risultato> scenaRisultati = new TreeSet<Risultato>();
				trovatoEsami = false;
				Set<Risultato> esameRisultati = new TreeSet<Risultato>();
				idUtente = rsUtente.getInt(1);

				prepStmt = con.prepareStatement(UTENTE_SCENE);
				prepStmt.setInt(1, idUtente);
				rsScene = prepStmt.executeQuery();

				// Only sets the found flag; no row becomes a Risultato.
				while (rsScene.next()) {
					trovatoScene = true;

				}

				prepStmt = con.prepareStatement(UTENTE_ESAMI);
				prepStmt.setInt(1, idUtente);
				rsEsami = prepStmt.executeQuery();

				while (rsEsami.next()) {
					trovatoEsami = true;

				}
			}

		} catch (Exception e) {
			System.out.println(e);
		} finally {
			con.close();
		}
		return risultati;
	}

	@Override
	public Set<Risultato> readAll() throws SQLException {

		ResultSet rsUtente = null;
		ResultSet rsScene = null;
		ResultSet rsEsami = null;

		Set<Risultato> risultati = new TreeSet<Risultato>();
		Connection con = null;
		int idUtente = 0;
		PreparedStatement prepStmt = null;
		boolean trovatoEsami = false;

		con = conn.getConnection();
		try {

			prepStmt = con.prepareStatement(UTENTE_READ_ALL);
			rsUtente = prepStmt.executeQuery();

			// Same walk as read, over every user: per user the Scene and Esami queries only set
			// found flags.
			while (rsUtente.next()) {

				boolean trovatoScene = false;
				Set<Risultato> scenaRisultati = new TreeSet<Risultato>();
				trovatoEsami = false;
				Set<Risultato> esameRisultati = new TreeSet<Risultato>();
				idUtente = rsUtente.getInt(1);

				prepStmt = con.prepareStatement(UTENTE_SCENE);
				prepStmt.setInt(1, idUtente);
				rsScene = prepStmt.executeQuery();

				while (rsScene.next()) {
					trovatoScene = true;

				}

				prepStmt = con.prepareStatement(UTENTE_ESAMI);
				prepStmt.setInt(1, idUtente);
				rsEsami = prepStmt.executeQuery();

				while (rsEsami.next()) {
					trovatoEsami = true;

				}
			}

		} catch (Exception e) {
			System.out.println(e);
		} finally {
			con.close();
		}
		return risultati;
	}
	
	
	@Override
	public void delete() throws SQLException {

 		
		
		 Connection con = null;
	      PreparedStatement prepStmt = null;
	      
	  	con = conn.getConnection();
		  
	  		// Runs first, on the shared connection, since the table deletes below have no where
	  		// clause.
	  		prepStmt = con.prepareStatement(DEL_DB);
			prepStmt.executeUpdate();
	  		 
	  		// Azioni is cleared before ListaAzioni, whose ids it stores in IdAzioneLista, and
	  		// Utenti last, after every table storing a Utente value. Each constructor also
	  		// replaces the shared connection.
	  		DAO dao = new DAOAzione();
	  		// Each delete prints its own SQLException and passes it on, so a failing table stops
	  		// the others and the caller is told.
	  		dao.delete();
	  		
	  		dao = new DAOScena();
	  		dao.delete();
	  		
	  		dao = new DAOListaAzione();
	  		dao.delete();

	  		dao = new DAOEsame();
	  		dao.delete();

	  		dao = new DAOUtente();
	  		dao.delete();
	  	}

	
	@Override
	public void write() throws SQLException  {

 		// Utenti comes first because Scene, Azioni and Esami loop over user ids up to its maximum,
 		// and Scene precedes Esami, whose dates come from Scene rows. An exception thrown by any
 		// step stops the later ones.
 		DAO utente = new DAOUtente();
		utente.write();
 
 		
 		DAO listaAzione = new DAOListaAzione();
		listaAzione.write();
	
 		
		
 		DAO scena = new DAOScena();
		scena.write();

 		
		DAO azione = new DAOAzione();
		azione.write();

 		
		
		DAO esame = new DAOEsame();
		esame.write();

	  	}
	
	
	/**
	 * Each DAO is distinct by identity, since none overrides equals or hashCode, so the set holds
	 * five entries in no fixed order; building each one replaces the shared connection.
	 */
	public Set<DAO> infoDb()
	{
		Set<DAO> infoDB = new HashSet <DAO>();
		
		DAO utente = new DAOUtente();
		infoDB.add(utente);
		
		DAO esame = new DAOEsame();
		infoDB.add(esame);
				
 		DAO listaAzione = new DAOListaAzione();
		infoDB.add(listaAzione);
		
 		DAO scena = new DAOScena();
		infoDB.add(scena);

 		DAO azione = new DAOAzione();
		infoDB.add(azione);

		
		return infoDB;
	}
}
