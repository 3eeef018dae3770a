package obmerix;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Standalone connection test against a SQL Server instance, with its own fixed credentials instead
 * of those in db.properties.
 */
public class ProvaDB {

	
	

	public static void main(String[] args) 
	{
		String connectionUrl = "jdbc:sqlserver://localhost:1433;"
				+ "databaseName=Obmerix;user=sa;password=CHANGE_ME";
		
		try
		{
			System.out.println("ciao");
			// Establish the connection.
			DriverManager.getConnection(connectionUrl);
			// Reached only when getConnection returns without throwing.
			System.out.println("tutto ok");

			
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	
	
	
}
