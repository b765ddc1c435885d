/*
 * Holds one Aihe record (integer id, name and a 0/1 flag). parse reads it from a pipe-separated
 * line such as "3|nimi|1", and toString writes it back in the same form. A static counter, shared
 * by every instance, hands out the next id through setIdAihe.
 */
package ixneria;

public class Aihe {
	private int idAihe;
	private String nimi;
	private boolean vak = false;
	/**
	 * This value is static, so setSeuraava called on any instance changes the counter that every
	 * Aihe reads.
	 */
	private static int seuraava = 0;
	public int getIdAihe() {
		return idAihe;
	}
	public String getNimi() {
		return nimi;	
	}
	public boolean getVak() {
		return vak;
	}
	public int getSeuraava() {
		return seuraava;
	}
	public void setIdAihe() {
		this.idAihe = getSeuraava();
		Aihe.seuraava++;
	}
	public void setSeuraava(int seuraava) {
		Aihe.seuraava = seuraava;
	}
	public void parse(String rivi) throws Exception {
		StringBuffer st = new StringBuffer(rivi); 
		//erotin |
		idAihe = Integer.parseInt(Apu.erota(st, "|"));
		nimi = Apu.erota(st, "|");
		int vakI = Integer.parseInt(Apu.erota(st,"|"));
		if(vakI!=0 && vakI!=1) throw new Exception();
		if(vakI == 0)
			vak = false;
		if(vakI==1)
			vak = true;
	}
	public String toString() {
		int i = 0;
		if(vak) i=1;
		return ""+idAihe+"|"+nimi+"|"+i;
	}
	public static void main(String[] args) {
		Aihe aihe = new Aihe();
	}
}
