package ixneria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * <b>Suure</b><br>
 * Suureluokka ei esita yksiköitä vaan yleisempää tietoa esimerkiksi pituudesta. Luokka
 * sisältää myös suureen symbolin.
 * 
 *
 */
public class Suure 
{	
	private int idSuure;// id luetaan tiedostosta
	private ArrayList aiheet=new ArrayList(); //lista, johon lisataan aiheet
	private String nimi;//suureen nimi
	private String symboli;//suureen tunnus
	/**
	 * Static, so one counter is shared by every Suure; setSeuraava on any instance changes it for
	 * all of them.
	 */
	private static int seuraava;//seuraava vapaa id
						
	public int getIdSuure()
	{
		return idSuure;
	}
	/**
	 * Palauttaa aiheet listan merkkijonoesityksenä.
	 */
	public String getAihekoodi()
	{
		// Uses ArrayList's own format, e.g. "[1, 4]", not the space-separated file format.
		return aiheet.toString();
	}
	public ArrayList getAiheet()
	{
		return aiheet;
	}
	
	public String getNimi()
	{
		return nimi;
	}
	
	public String getSymboli()
	{
		return symboli;
	}
	
	public int getSeuraava()
	{
		return seuraava;
	}
	
	public void setIdSuure()
	{
		idSuure=getSeuraava();//kysyy seuraava vapaa tunnus
		// Takes the current free id and then advances it; with seuraava 5 this suure gets 5 and
		// the next gets 6.
		seuraava++;
	}
	public void setSeuraava(int seuraava)
	{
		Suure.seuraava=seuraava;
	}
	
	/**
	 * Poistaa suureen tästä aihepiiristä. Jos näin käy, että muualla ei enää ole aiheita,
	 * suureen pitää poistua tietokannasta
	 * @param idAihe jota ei enää hyväksytä tälle tietylle suureelle
	 * @return true jos onnistui
	 */
	public boolean poistaAihe(int idAihe)
	{
		//kaikki alkiot ovat merkkijonoja, joten poistetaan merkkijonona
		return aiheet.remove(""+idAihe);
	}

	/**
	 * Yrittää jäsentää annetun objektin. Objektin merkkijonoesityksen tulee olla muotoa:<br>
	 * <code>idSuure|aiheet1 aiheet2 .. aiheetN|nimi|symboli</code><br>
	 * Aiheiden välissä tulee aina olla välilyönti.
	 * @param s merkkijonomuotoinen objekti
	 * @throws Exception jos jäsentäminen ei onnistu
	 */
	public void parse(String s) throws Exception 
	{
		StringBuffer sb=new StringBuffer(s);
        // The id field must be an integer, or parse throws NumberFormatException.
        idSuure=Integer.parseInt(Apu.erota(sb, "|"));
		
		
		//suureen aiheet
		String aiheet=Apu.erota(sb, "|");
		
		
		//Aiheet paikoilleen yksitellen
		StringTokenizer strAiheet = new StringTokenizer(aiheet, " ");
		while(strAiheet.hasMoreTokens())
		{
			// Appends to the existing list, so parse is meant for a fresh object.
			this.aiheet.add(strAiheet.nextToken());
		}
		
		//nimi
		nimi=Apu.erota(sb, "|");
		
		//symboli
		symboli=Apu.erota(sb,"|");
		
	}

	/**
	 * Tuottaa merkkijonoesityksen suureesta muodossa:<br>
	 * <code>idSuure|aiheet1 aiheet2 .. aiheetN|nimi|symboli</code><br>
	 */
	public String toString()
	{
		String aiheet="";
		Iterator k=this.aiheet.iterator();//iteraattori
		while(k.hasNext())
		{
			aiheet+=k.next()+" ";
		}
		// Aiheet are trimmed here, e.g. id 2 with ["1","4"] gives "2|1 4|suure1|symboli1".
		return ""+idSuure+"|"+aiheet.trim()+"|"+nimi+"|"+symboli;
	}
	
	/**
	 * Testaa jäsentämistä.
	 * @param args
	 */
	public static void main(String[] args) 
	{
		Suure suure1 = new Suure();
		try {
			suure1.parse("1|1|testi  | \u03c1"); //Tests
		} catch (Exception ex) {
			System.out.println("ei saatu");
			// Stops the program if the test line does not parse.
			System.exit(0);
		}
		
		System.out.println(suure1);
		System.out.println(suure1);
	}
}
