/*
 * Groups one user's exam and scene records, identified by a display name and an id, into a sorted
 * set and renders them as a text block framed by begin and end lines. The three constructors
 * differ only in which record kinds they accept. Ordering goes by the id alone, while equality and
 * hashing use both the name and the id.
 */
package to;

import java.util.Set;
import java.util.TreeSet;

public class Risultato  implements Comparable <Risultato>{
		
		private String Username ;

		private String idUtente;

		 /**
		  * A TreeSet, so the printed order comes from how the records compare, not from insertion
		  * order, and records that compare equal are kept only once.
		  */
		 private Set<Storico> storici = new TreeSet<>();

			
		public Risultato(Set<Esame> lista, String nomeUtente, String idUtente) {
			
			this.idUtente=idUtente;
			this.Username=nomeUtente;
		
			for(Esame item : lista) {

				this.storici.add(item);

			}
			
		}

		
		public Risultato(String nomeUtente, Set<Scena> list, String idUtente) {
			
			this.idUtente=idUtente;
			this.Username=nomeUtente;

			for (Scena item : list) {
			this.storici.add(item);
			}
			
		}

		public Risultato(Set<Esame> lista, Set<Scena> list,String nomeUtente, String idUtente) {
		
			this.idUtente=idUtente;

			for (Scena item : list) {
				this.storici.add(item);
				}
			
			for(Esame item : lista) {

				this.storici.add(item);

			}
			
			
			this.Username=nomeUtente;
		}

		@Override
		public String toString() {
		  
			String risultato="";
			
			// The set prints as "[x, y]", so the replacements below turn two records into x and y
			// on separate lines between the begin and end lines.
			risultato+="begin("+Username+").\n"+storici+"\nend("+Username+").\n";
			
			// one entry per line, without the set's brackets
			risultato = risultato.replaceAll(", ", "\n");

			risultato = risultato.replaceAll("\\[","").replaceAll("\\]","");

			
		return risultato;

		}
		
		@Override
		public int compareTo(Risultato o) {
			
			int risultato= this.idUtente.compareTo(o.idUtente);
			
			return risultato;
		}
		

	
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((Username == null) ? 0 : Username.hashCode());
			result = prime * result + ((idUtente == null) ? 0 : idUtente.hashCode());
			return result;
		}


		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Risultato other = (Risultato) obj;
			if (Username == null) {
				if (other.Username != null)
					return false;
			} else if (!Username.equals(other.Username))
				return false;
			if (idUtente == null) {
				if (other.idUtente != null)
					return false;
			} else if (!idUtente.equals(other.idUtente))
				return false;
			return true;
		}

		
	
}
