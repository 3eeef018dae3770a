/*
 * Writes the fixed ListaAzioni list of 100 named actions whose ids Azioni rows draw on; read and
 * readAll return null.
 */
package dataBaseMySQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Set;

import to.Risultato;

public class DAOListaAzione extends DAOAbstract implements DAO
{
	protected static final String TABLE_NAME = "ListaAzioni";
	protected static final String INSERT = "insert into "
			+ TABLE_NAME
			+ " (IdAzioneLista, NomeAzione)" + "values (?, ?)";

	
	@Override
	public void write() throws SQLException  {

		PreparedStatement prepStmt = null;
 		// Prepared once and reused. A failure here is not caught and reaches the caller, unlike
 		// failing inserts.
 		prepStmt = conn.getConnection().prepareStatement(INSERT);

		// Writes ids 1..100 named azione1..azione100. A failing insert is printed and skipped,
		// and the loop goes on.
		for(int i=1; i<=100;i++) 
		{
			try {
				prepStmt.setInt(1,i );
				prepStmt.setString(2, "azione".concat(String.valueOf(i)));
				prepStmt.executeUpdate();
			}
			catch (SQLException e) {
				System.out.println(prepStmt.toString() + " " + e.getErrorCode());
			}
		}
	}

	public DAOListaAzione() {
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

}
