/*
 * Holds one Dimensio record (idSuure, idPerussuure and a list of exponents), read from and written
 * back to a line such as "0|0|0 0 0 -1".
 */
package ixneria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class Dimensio {
	private int idSuure;
	private int idPerussuure;
	/**
	 * The exponents are kept as their original strings and are parsed to double only in
	 * getDimensio(int).
	 */
	private ArrayList dimensio = new ArrayList();
	public int getIdSuure() {
		return idSuure;
	}
	public int getIdPerussuure() {
		return idPerussuure;
	}
	public ArrayList getDimensio() {
		return dimensio;
	}
	public double getDimensio(int i) {
		return Double.parseDouble((String)dimensio.get(i));
	}
	public void parse(String rivi) throws Exception {
	StringBuffer st = new StringBuffer(rivi);
	//idSuure|idPerussuure|dimensio
	//dimensio välilyönnillä eroteltu
	//0 0 0 -1    0|0|0 0 0 -1
	idSuure =Integer.parseInt(Apu.erota(st,"|"));
	idPerussuure = Integer.parseInt(Apu.erota(st,"|"));
	String dimsio = Apu.erota(st,"|");
	// Tokens are appended, so parsing a second line into the same object adds to the earlier
	// exponents.
	StringTokenizer strDimsio = new StringTokenizer(dimsio," ");
	
	while(strDimsio.hasMoreTokens())
		dimensio.add(strDimsio.nextToken());
	
	}
	public String toString() {
		String dim = "";
		
			Iterator i = dimensio.iterator();
			while(i.hasNext()) {
				dim = dim + i.next();
				dim = dim + " ";
			}
			// Joins the exponents with single spaces, so extra spacing in the parsed line is not
			// kept.
			return ""+idSuure+"|"+idPerussuure+"|"+dim.trim();
	}
	public static void main(String[] args) {
		Dimensio dimensio = new Dimensio();
	}

}
