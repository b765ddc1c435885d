/*
 * Ties the Aiheet, Dimensiot, Perussuureet, Piiluvut and Suureet tables together and runs the
 * matrix work over them. After lueTiedostot or lueTiedostotWWW fill the tables, teeMatriisi builds
 * the matrix and records in valitut which quantity id each row belongs to, with the solved id at
 * row 0. laskePiiluvut and teeTulostus both read that list, so teeMatriisi must run before either
 * of them.
 */
package ixneria;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class Ixneria {
	private Aiheet aiheet = new Aiheet();
	private Dimensiot dimensiot = new Dimensiot();
	private Perussuureet perussuureet = new Perussuureet();
	private Piiluvut piiluvut = new Piiluvut();
	private Suureet suureet = new Suureet();
	private Ohje ohje = new Ohje();
	private Dimensiomatriisi DM;
	/**
	 * Holds the quantity ids as strings, in matrix row order. It is assigned only in teeMatriisi.
	 */
	private ArrayList valitut;
	/**
	 * Stays null until teeTulostus runs; laskePiiluvut calls teeTulostus only when idPerussuure is
	 * not -1.
	 */
	private String[][] tulostus;
	public int getSeuraava() {
		return aiheet.getSeuraava();
	}
	public Vector getAiheet() {
		return aiheet.getAiheet();
	}
	public Vector getPerussuureet() {
		return perussuureet.getPerussuureet();
	}
	public String[][] getTulostus() {
		return tulostus;
	}
	public String getOhje() {
		return ohje.getOhje();
	}
	public String[][] laskePiiluvut(Matriisi M, String aihe, int idPerussuure) {
		// DM works on a copy; the M passed in is what teeTulostus prints at the end.
		Matriisi muuttuva = (Matriisi)M.clone();
		DM = new Dimensiomatriisi(muuttuva);
		int lkmPii = DM.laskeLkm();
		String[][] pii = new String[lkmPii][];
		
		int lkmSuureet = M.getRivit();
		int lkmVak = 0;
		//jos aihe tyhjä, idAihe jää 0:ksi
		int idAihe = 0;
		if(!aihe.equals("")) {
			idAihe = aiheet.etsi(aihe).getIdAihe();	
		}
		//lisätään ensin valitut... 
		if(aiheet.onkoVak(aihe)) {
			Vector v = piiluvut.getPiiluvut();
			int k = 0;
			Iterator i = v.iterator();
			while(i.hasNext()) {
				Piiluku piiluku = (Piiluku)i.next();
				ArrayList listPotenssit = piiluku.getPotenssit();
				ArrayList suureet = piiluku.getSuureet();	 
				
				// A stored Piiluku is used only when all of its quantities are among valitut and
				// the solved id at index 0 is not among them. Rows that pass DM.onkoRatkaisu fill
				// pii from index 0 upward, with the name and symbol in an extra last column.
				if( valitut.containsAll(suureet) && !suureet.contains(valitut.get(0)) ) { 
					Matriisi potenssit = jarjesta(listPotenssit,suureet);	
				 	if(DM.onkoRatkaisu(potenssit)) { 
				 		String[] apu = potenssit.getRiviTaulukko(0);
						pii[k] = new String[lkmSuureet+1]; 
						for(int j=0; j<lkmSuureet; j++) {
							pii[k][j] = apu[j];
						}  
						pii[k][lkmSuureet] = piiluku.getNimi()+"  "+piiluku.getSymboli();
						k++;
					} 
				}
				
			}
		}

		lkmVak = DM.getLkmVak();
		DM.alusta();
		//DM on laskettu.
		DM.yksinkertaista();
		Matriisi loput = DM.getPiiluvut();
		// Rows from lkmVak onward come from DM's result at the same row index; the slots below
		// lkmVak hold the stored rows added above.
		for(int i = lkmVak; i<lkmPii; i++) {
			pii[i] = loput.getRiviTaulukko(i);
		}
		if(idPerussuure != -1)
			teeTulostus(M, idAihe, idPerussuure);
		return pii;
	}
	/**
	 * Lines a stored exponent list up with valitut, using 0 for absent ids. For example, valitut
	 * ["5","2","7"], suureet ["7","2"] and potenssit ["1","-2"] give the row [0, -2, 1].
	 */
	public Matriisi jarjesta(ArrayList listPotenssit, ArrayList suureet) {
		Matriisi M = new Matriisi(1,valitut.size());
		for(int i=0; i<valitut.size(); i++) {
			int j=suureet.indexOf(valitut.get(i));
			if(j>=0) {
				double potenssi = Double.parseDouble((String)listPotenssit.get(j));
				M.setAlkio(0,i,potenssi);
			} else M.setAlkio(0,i,0);
		}
		return M;
			
	}
	public Matriisi teeMatriisi(Set suureet, int idPerussuure, int idSuureRatk) {
		double[] dimensio = etsiDimensiot(idSuureRatk, idPerussuure);
		// Like the other rows below, a missing entry is printed and the row is left as zeros.
		if(dimensio == null) {
			System.out.println("ei dimensioita id:"+idSuureRatk);
			// The zero row has one entry per name that etsiNimet returns, so it matches the header
			// width teeTulostus later builds.
			dimensio = new double[perussuureet.etsiNimet(idPerussuure).length];
		}
		int rivit = suureet.size();
		Matriisi M = new Matriisi(rivit,dimensio.length);
		valitut = new ArrayList();
		valitut.add(0,""+idSuureRatk);
		M.setRivi(0,dimensio);
		int j = 1;
		Iterator i = suureet.iterator();
		while(i.hasNext()) {
			int idSuure = Integer.parseInt((String)i.next());
			if(idSuure != idSuureRatk) {
				try{
					M.setRivi(j,etsiDimensiot(idSuure, idPerussuure));
				} catch(Exception ex) {System.out.println(ex.getMessage()+" id:"+idSuure);}
				// The id is recorded even when setRivi failed, so valitut index j keeps matching
				// matrix row j.
				valitut.add(j, ""+idSuure);
				j++;
			}
		}
		return M;
	}
	
	public void teeTulostus(Matriisi M, int idAihe, int idPerussuure) {
		// Row 0 holds the names from etsiNimet and column 0 holds "nimi|symboli" labels; every
		// other cell is the matching entry of M as text.
		tulostus = new String[M.getRivit()+1][M.getSarakkeet()+1];
		String[] nimet = perussuureet.etsiNimet(idPerussuure);
		tulostus[0][0]="";
		for(int i = 1; i<tulostus[0].length; i++)
			tulostus[0][i]=nimet[i-1];
		for(int i = 1; i<tulostus.length; i++) {
			int idSuure=0;
			try {
				// A non-numeric entry leaves idSuure at 0.
				idSuure = Integer.parseInt(((String)valitut.get(i-1)).trim());
			} catch(Exception ex) { }
			Suure suure = suureet.etsi(idAihe,idSuure);
			tulostus[i][0] = suure.getNimi()+"|"+suure.getSymboli();
			for(int j=1; j<tulostus[0].length; j++) 
				tulostus[i][j]= ""+M.getAlkio(i-1,j-1);
			
		}
	}
	
	public void lueTiedostot() throws FileNotFoundException {
		aiheet.lueTiedosto();
		dimensiot.lueTiedosto();
		perussuureet.lueTiedosto();
		piiluvut.lueTiedosto();
		suureet.lueTiedosto();
	}
	/**
	 * The streams must come in this order, and at least five are needed.
	 */
	public void lueTiedostotWWW(InputStream[] in) throws FileNotFoundException {
		aiheet.lueTiedostoWWW(in[0]);
		dimensiot.lueTiedostoWWW(in[1]);
		perussuureet.lueTiedostoWWW(in[2]);
		piiluvut.lueTiedostoWWW(in[3]);
		suureet.lueTiedostoWWW(in[4]);
	}
	public String lueOhje() throws FileNotFoundException {
		ohje.lueTiedosto();
		
		return ohje.getOhje();
	}
	/**
	 * Piiluvut is loaded by lueTiedostot but is not written here.
	 */
	public void tallennaTiedostot() throws IOException {
		aiheet.tallennaTiedosto();
		dimensiot.tallennaTiedosto();
		perussuureet.tallennaTiedosto();
		suureet.tallennaTiedosto();
	}
	public Vector etsiSuureet(String aihe) {
		int idAihe =  aiheet.etsi(aihe).getIdAihe();
		if(idAihe == -1) return null;
			
		return etsiSuureet(idAihe);
	} 
	public Suure etsiSuure(String nimi) {
		return suureet.etsi(nimi);
	}
	 
	public Vector etsiSuureet(int idAihe) {
		return suureet.etsi(idAihe);
	}
	public double[] etsiDimensiot(int idSuure,int idPerussuure) {
		return dimensiot.etsi(idSuure,idPerussuure);
	}
	public Dimensio etsiDimensio(int idSuure,int idPerussuure) {
		return dimensiot.etsiDimensio(idSuure,idPerussuure);
	}
	public Aihe etsiAihe(String nimi) {
		return aiheet.etsi(nimi);
	}
	public Vector etsiPerussuureet(String aihe) {
		int idAihe =  aiheet.etsi(aihe).getIdAihe();
		
		return etsiPerussuureet(idAihe); 
	}
	public Vector etsiPerussuureet(int idAihe) {
		return perussuureet.etsi(idAihe);
	}
	public Perussuure etsiPerussuure(String symbolit) {
		return perussuureet.etsi(symbolit);
	}
	public Perussuure etsiPerussuure(ArrayList lista) {
		return perussuureet.etsi(lista);
	}
	/**
	 * Perussuure keeps its aihe ids as strings, so the int is converted to text before the lookup.
	 */
	public boolean onkoPerussuure(int idAihe, Perussuure perus) {
		return perus.getAiheet().contains(""+idAihe);
	}
	public void lisaa(Aihe aihe) {
		aiheet.lisaa(aihe);
	}
	public void lisaa(Dimensio dimensio) {
		dimensiot.lisaa(dimensio);
	}
	public void lisaa(Suure suure) {
		suureet.lisaa(suure);
	}
	public boolean poista(int idAihe, int idSuure) {
		return suureet.poista(idAihe,idSuure);
	}
	public boolean poista(int idAihe) {
		return aiheet.poista(idAihe);
	}
	public boolean poista(String symbolit, int idAihe) {
		return perussuureet.poista(symbolit,idAihe);
	}
	public void lisaa(Perussuure perussuure) {
		perussuureet.lisaa(perussuure);
	}
	public static void main(String[] args) {
		
		Ixneria da = new Ixneria();
 
 		
	}
}
