package ixneria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Yksi perussuure. Perussuureella on id, aiheet sekä symbolit ja niitä
 * vastaavat nimet.
 * @see Perussuureet
 *
 */
public class Perussuure
{
    private int idPerussuure;
    private ArrayList aiheet=new ArrayList();
    private ArrayList symbolit=new ArrayList();
	private ArrayList nimet=new ArrayList();

	/**
	 * Static, so one counter is shared by every Perussuure; setSeuraava on any instance changes it
	 * for all of them.
	 */
	private static int seuraava;//seuraava vapaa id-numero


	public int getIdPerussuure()
	{
	    return idPerussuure;
	}
	
	public ArrayList getAiheet()
	{
		return aiheet;
	}

	public ArrayList getSymbolit()
	{
	    return symbolit;
	}

	public ArrayList getNimet()
	{
	    return nimet;
	}

	/**
	 * Removes only the first entry equal to the id's text, so a duplicated aihe leaves its other
	 * copies in place.
	 */
	public boolean poista(int idAihe)
	{
	    //haetaan indeksi, josta aihe löytyy
	    for(int i=0;i<aiheet.size();i++)
	    {
	        String aihe=(String)aiheet.get(i);
	        // Aiheet are kept as strings, so the id is compared as its decimal text: 7 matches "7"
	        // but not "07".
	        if(aihe.equals(""+idAihe))
	        {
	            //löytyi
	            aiheet.remove(i);//poistetaan
	            return true;//onnistui
	        }
	    }
	    return false;
	}

	/**
	 * Hakee annetun symbolin indeksin symbolien listasta. Sama indeksi
	 * vastaa nimien listassa symbolin nimeä.
	 * @param symboli haettava
	 * @return symbolin indeksi; -1, jos ei löydy
	 */
	public int getIndeksi(String symboli)
	{
	    for(int i=0;i<symbolit.size();i++)
	    {
	        String testattava=(String)symbolit.get(i);
	        if(testattava.equals(symboli))
	        {
	            return i;
	        }
	    }
	    return -1;
	}

	public int getSeuraava()
	{
	    return seuraava;
	}

	public void setSeuraava(int seuraava)
	{
	    Perussuure.seuraava=seuraava;
	}

	/**
	 * Takes the current free id and then advances the shared counter; with seuraava 3 this object
	 * gets 3 and the next gets 4.
	 */
	public void setIdPerussuure()
	{
	    idPerussuure=getSeuraava();//otetaan seuraava vapaa id
	    seuraava++;//asetetaan uusi lukema
	}

	public void setAihekoodi(int idAihe)
	{
	    aiheet.add(""+idAihe);
	}

	/**
	 * Yrittää jäsentää annetun objektin. Objektin merkkijonoesityksen tulee olla muotoa:<br>
	 * <code>idPerussuure|aihe1 aihe2...|symboli1 symboli2...symbolin|nimi1 nimi2...nimin</code><br>
	 * jossa symboli1 vastaa nimeä nimi1.<br>
	 * Kentän alkioiden välissä tulee aina olla välilyönti.
	 * @param s merkkijonomuotoinen objekti
	 * @throws Exception jos jäsentäminen ei onnistu
	 */
    public void parse(String s) throws Exception
	{
		StringBuffer sb=new StringBuffer(s);

	    idPerussuure=Integer.parseInt(Apu.erota(sb, "|"));
		//kaikki aiheet
		String aiheet=Apu.erota(sb, "|");
		// Consecutive spaces give no empty tokens, and an empty field adds nothing.
		StringTokenizer strAiheet = new StringTokenizer(aiheet, " ");
		while(strAiheet.hasMoreTokens())
		{
			// Appends to the existing lists, so parse is meant for a fresh object.
			this.aiheet.add(strAiheet.nextToken());
		}
		//kaikki symbolit
		String symbolit=Apu.erota(sb, "|");
		StringTokenizer strSymbolit=new StringTokenizer(symbolit," ");
		while(strSymbolit.hasMoreTokens())
		{
		    
		    this.symbolit.add(strSymbolit.nextToken());
		}
		//kaikki nimet
		String nimet=Apu.erota(sb, "|");
        StringTokenizer strNimet=new StringTokenizer(nimet," ");
        while(strNimet.hasMoreTokens())
        {
            this.nimet.add(strNimet.nextToken());
        }
	}

	public String toString()
	{
	    String aiheet="";
	    Iterator k=this.aiheet.iterator();
	    while(k.hasNext())
	    {
	        aiheet+=k.next()+" ";
	    }
        String symbolit="";
        Iterator i=this.symbolit.iterator();
        while(i.hasNext())
        {
            symbolit+=i.next()+" ";
        }

		String nimet="";
		Iterator j=this.nimet.iterator();
		while(j.hasNext())
		{
		    nimet+=j.next()+" ";
		}
	    // Unlike the other fields, aiheet is not trimmed, e.g. "0|1 2 |m|metri"; parse still reads
	    // it because the tokenizer ignores the trailing space.
	    return ""+idPerussuure+"|"+aiheet+"|"+symbolit.trim()+"|"+nimet.trim();
	}

	public static void main(String[] args) 
	{
		new Perussuure();
	}
}
