/*
 * Fills the ListaAzioni table in two ways: write() inserts rows named "azione1" to "azione100"
 * without an id column, while write(List) inserts the given rows with their own IdAzioneLista.
 * Both reuse one prepared statement for every row. The read methods return null, and the
 * constructor passes the table name to DAOAbstract.
 */
package dataBase;

import bo.ListaAzione;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import to.Risultato;

public class DAOListaAzione extends DAOAbstract implements DAO{
	protected static final String TABLE_NAME= "ListaAzioni";
	protected static final String INSERT ="insert into ListaAzioni (NomeAzione)values (?)";
	protected static final String INSERT_JSON ="insert into ListaAzioni(IdAzioneLista, NomeAzione) values (?,?)";
	@Override
	public void write() throws SQLException 
	{
		PreparedStatement prepStmt=null;
		
		prepStmt= conn.getConnection().prepareStatement(INSERT);
		
		// A failing row is printed with its error code and the loop goes on, so a duplicate name
		// does not stop the later inserts.
		for(int i=1; i <= 100; i++)// carica azioni fittizie
		{
			try
			{
				prepStmt.setString(1, "azione"+i);
		 		prepStmt.executeUpdate();			
		 	}
			catch (SQLException ex)
			{
				System.out.println(prepStmt.toString() + " " + ex.getErrorCode());
		 	}
		}
	}
	/**
	 * Elements must be ListaAzione. The given ids are kept. A failing row is reported and the
	 * remaining rows are still inserted, and the connection is always closed.
	 */
	@Override
	public void write(List<Object> listaAzioni) {
		List<ListaAzione> la= new ArrayList<ListaAzione>();
		for (Object elemento : listaAzioni)
		{la.add((ListaAzione)elemento);}

		PreparedStatement prepStmt = null;

		// INSERT_JSON is wrapped in the inherited IDENTITY_INSERT_ON_PRE and
		// IDENTITY_INSERT_ON_POST strings, so every execution carries them around the insert.
		String insert = IDENTITY_INSERT_ON_PRE + INSERT_JSON + IDENTITY_INSERT_ON_POST;
		try {
			prepStmt = conn.getConnection().prepareStatement(insert, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);


			for (ListaAzione azione : la)
			{
			try {
				prepStmt.setInt(1,azione.getIdAzioneLista());
				prepStmt.setString(2, azione.getNomeAzione());
				prepStmt.executeUpdate();
			} catch (SQLException ex) {
				System.out.println("ERRORE in write di DAOListaAzione: " + ex.getErrorCode()+"\n"+ex.getMessage());
			}
			}
		} catch (SQLException ex) {
			System.out.println("ERRORE in write di DAOUtente: " + ex.getErrorCode());
		}finally{
		conn.closeConnection();
		}
		
	}
	public DAOListaAzione()
	{
		super(TABLE_NAME);
	}
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> read(int id) throws SQLException {return null;}
	//fittizio, metodo nella interfaccia
	@Override
	public Set<Risultato> readAll() throws SQLException{return null;}

}
