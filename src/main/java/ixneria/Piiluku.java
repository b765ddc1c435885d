package ixneria;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Piiluku, jolla on nimi, symboli sek&auml; suureet ja niit&auml;
 * vastaavat potenssit.
 *
 */
public class Piiluku
{
	private String nimi;//nimi
	private String symboli;//symboli
    private ArrayList suureet=new ArrayList();
    private ArrayList potenssit=new ArrayList();
    
    
    public String getNimi()
    {
    	return nimi;
    }
    
    public String getSymboli()
    {
    	return symboli;
    }
    
    public ArrayList getSuureet()
    {
    	return suureet;
    }
    public ArrayList getPotenssit()
    {
    	return potenssit;
    }
    
    /**
	 * Yritt&auml;&auml; j&auml;sent&auml;&auml; annetun objektin. Objektin merkkijonoesityksen tulee olla muotoa:<br>
	 * <code>nimi|symboli|suure1 suure2|potenssi1 potenssi2</code><br>
	 * Kent&auml;n alkioiden v&auml;liss&auml; tulee aina olla v&auml;lily&ouml;nti.
	 * @param s merkkijonomuotoinen piiluku
	 * @throws Exception jos j&auml;sent&auml;minen ei onnistu
	 */
    public void parse(String s) throws Exception
    {
        // The fields are read in order nimi, symboli, suureet, potenssit. Potenssit stay strings,
        // and their count is not checked against suureet.
        StringBuffer sb=new StringBuffer(s);
                
        nimi=Apu.erota(sb, "|");//etsitään nimi
        symboli=Apu.erota(sb, "|");
        
        
        
        //parsitaan suureet
        String suureet=Apu.erota(sb, "|");
        StringTokenizer str=new StringTokenizer(suureet," ");
        while(str.hasMoreTokens())
        {
            // Appends to the existing list, so parse is meant for a fresh object.
            this.suureet.add(str.nextToken());
        }
        //parsitaan myös suureita vastaavat potenssit
        String potenssit=Apu.erota(sb, "|");
        str=new StringTokenizer(potenssit," ");
        while(str.hasMoreTokens())
        {
        	this.potenssit.add(str.nextToken());
        }
    }

	public static void main(String[] args)
	{
		new Piiluku();
	}
}
