/*
 * Maps a choice from 1 to 5 to a new DAOUtente, DAOListaAzione, DAOScena, DAOAzione or DAOEsame;
 * any other choice yields null.
 */
package dataBase;

public class DAOFactory { 
	
 	public static DAO getDAO(int choice){
 		DAO dao=null;
 		
 		switch(choice){
 		case 1:
 			dao = new DAOUtente();
 			break;
 		case 2:
  			dao = new DAOListaAzione();
  			break;
 		case 3:
  			dao = new DAOScena();
  			break;
 		case 4:
  			dao = new DAOAzione();
  			break;
 		case 5:
  			dao = new DAOEsame();
  			break;
 		}
 	
		return dao;
 	} 
}
