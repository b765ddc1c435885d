package ixneria;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

/**
 * Suureet-luokka
 * tiedoston lukeminen ja tallentaminen sekä suureiden käsittely.
 * Kaksi muuttujaa: vektori suureiden säilyttämiseen sekä tiedostonimi.
 * 
 *
 */
public class Suureet
{
	private Vector suureet = new Vector(); // kaikki suureet
	/**
	 * The path is relative to the working directory.
	 */
	private String tiedosto=   "data"+File.separator+"suureet.dat";//tietokantatiedosto


	/**
	 * Luetaan koko tietokanta-tiedosto. Luetut suureet lisätään
	 * jo olemassa olevien perään.
	 * Tiedoston formaatti on:<br>
	 * Ensimmäinen rivi ohitetaan. Toinen rivi kertoo seuraavan vapaan
	 * suureen id-numeron. Sen jälkeen seuraa suureet vakiomuodossa<br>
	 * Esimerkkinä:<br>
	 * <code>
	 * ;suureet<br>
	 * 5<br>
	 * 2|1 4|suure1| symboli1<br>
	 * 3|2|suure2| symboli2<br>
	 * 4|4 6|suure3| @
	 * </code><br><br>
	 * Jos tiedoston suureissa on virhe, ne jätetään väliin ja siirrytään
	 * seuraaviin.
	 * 0-pituiset rivit hypätään yli. // Ja ; -alkuiset ovat kommentteja
	 * @throws FileNotFoundException
	 */
	public void lueTiedosto() throws FileNotFoundException
	{
		BufferedReader fi = null;
		try {
			fi = new BufferedReader(new InputStreamReader (new FileInputStream(tiedosto),"UTF8"));
		} catch (UnsupportedEncodingException e) {}
		lue(fi);
	}
	/**
	 * Kuten lueTiedosto, mutta suureet luetaan annetusta virrasta.
	 *
	 * @see #lueTiedosto()
	 *
	 * @param in InputStream-olio
	 */
	public void lueTiedostoWWW(InputStream in) throws FileNotFoundException
	{
		BufferedReader fi = null;
		try {
			fi = new BufferedReader(new InputStreamReader (in,"UTF8"));
		} catch (UnsupportedEncodingException e) {System.out.println("VIRHE2"+e.getMessage());}
		catch (IOException e1) {System.out.println("VIRHE3"+e1.getMessage());}
		lue(fi);	
	}
	/**
	 * Lukee suureet annetusta lukijasta ja sulkee sen.
	 * @see #lueTiedosto()
	 * @param fi lukija
	 */
	private void lue(BufferedReader fi)
	{
		try
		{
			String rivi=fi.readLine();
			//luetaan seuraava id, se määrittelee seuraavan vapaan numeron
			rivi=fi.readLine();
			// The second line must hold only an integer. A non-numeric value throws
			// NumberFormatException out of lue, and finally still closes the reader.
			int seuraava=Integer.parseInt(rivi.trim());

			//luetaan apupohjan avulla
			Suure apusuure=new Suure();
			// A throwaway instance is used only to set the static counter that all Suure objects
			// share.
			apusuure.setSeuraava(seuraava);

			while((rivi=fi.readLine())!=null)
			{

				rivi=rivi.trim();

				// Lines are trimmed first, so indented ';' comments are skipped too.
				if(rivi.equals("") || rivi.startsWith(";"))
				{
					continue;//väliinjätettävät rivit
				}
				Suure suure=new Suure();
				try {
					suure.parse(rivi);
				} catch (Exception ex1)
				{
					System.out.println("lukuvirhe:"+rivi);
					// A malformed line is reported and skipped, and the remaining lines still
					// load.
					continue;
				}
				// Appends to what is already loaded, so reading twice doubles the list.
				lisaa(suure);//lisää suureet jo olemassa olevaan!!
			}
		} catch (IOException ex)
		{

		} finally
		{
			try {
				fi.close();
			} catch (IOException ex)
			{
			}
		}
	}


	/**
	 * Tallentaa kokonaisuudessaan olemassa olevan tietokannan tiedostoon tiedosto.
	 * Muodossa:
	 * <br><br>
	 * <code>
	 * ;suureet<br>
	 * 3<br>
	 * 1|1 2|suure1|$<br>
	 * 2|1 3|suure2|&amp;
	 * </code><br><br>
	 * @throws IOException
	 */
	public void tallennaTiedosto() throws IOException
	{
		BufferedWriter out = null;
		//saadaan seuraava
		Suure apu=new Suure();
		try
		{
			out =new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tiedosto),"UTF8"));
			// Reading skips the first line, so the header text itself does not matter.
			out.write(" ;suureet");
			//rivinvaihto
			out.newLine();
			//tulostetaan seuraava id
			out.write(""+apu.getSeuraava());
			out.newLine();

			Iterator i=suureet.iterator();
			while(i.hasNext())
			{
				Suure suure=(Suure)i.next();
				out.write(suure.toString());
				out.newLine();
			}
			out.flush();
		} catch (IOException e)
		{
			e.printStackTrace();
			throw e;
		} finally
		{
			try {
				if(out!=null)
				{
					out.close();
				}
			} catch (IOException ioe)
			{
			}
		}
	}

	public void lisaa(Suure suure)
	{
	    suureet.add(suure);//lisätään tietokantaan
	}

	/**
	 * Hakee suureet aiheen avulla.
	 * @param idAihe aihe
	 * @return suureet vektorissa
	 */
	public Vector etsi(int idAihe)
	{
	    // 30 is only the initial capacity; the Vector grows as needed.
	    Vector loydetyt=new Vector(30);
		Iterator i=suureet.iterator();
	    while(i.hasNext())
	    {
	        Suure suure=(Suure)i.next();
	        ArrayList a=suure.getAiheet();
	        // Aiheet are strings, so the id is compared as its decimal text.
	        if(a.contains(""+idAihe))
	        {
	            loydetyt.add(suure);
	        }
	    }
	    return loydetyt;
	}
	
	/**
	 * Hakee ensimmäisen suureen, jolla on annettu nimi.
	 * 
	 * @param nimi suureen nimi
	 * @return Suure; null jos ei löydy
	 */
	public Suure etsi(String nimi)
	{
		Iterator i=suureet.iterator();
		while(i.hasNext())
		{
			Suure suure=(Suure)i.next();
			// Case-sensitive exact match; the first suure in list order is returned.
			if(suure.getNimi().equals(nimi))
			{
				return suure;
			}
		}
		return null;
	}
	
	
	/**
	 * Etsii annetun aiheen suureista suureen, jolla on annettu id.
	 * @param idAihe aihe
	 * @param idSuure suureen id
	 * @return suure; null jos ei löydy
	 */
	public Suure etsi(int idAihe, int idSuure)
	{
		// Only suureet that carry this aihe are searched, so an id that exists only under another
		// aihe gives null.
		Vector loydetyt=etsi(idAihe);
		Iterator i=loydetyt.iterator();
	    while(i.hasNext())
	    {
	        Suure suure=(Suure)i.next();
	        if(suure.getIdSuure()==idSuure)
	        {
	            return suure;
	        }
	    }
	    return null;
	}
	
	public boolean poista(int idAihe,int idSuure)
	{
		// A suure that does not exist under this aihe gives false.
		Suure suure=etsi(idAihe,idSuure);//haetaan suure
		if(suure==null) return false;
		boolean onnistuiko=suure.poistaAihe(idAihe);//poistetaan siitä aihe
		if(onnistuiko)
		{
			// A suure left with no aiheet is dropped completely, e.g. aiheet ["1"] after poista(1,
			// id).
			if(suure.getAiheet().size()==0)
			{
				// Suure does not override equals, so this removes this exact object by identity.
				suureet.remove(suure);//suure poistetaan kokonaan
			}
		}
		return onnistuiko;
	}

	
	/**
	 * Apuluokka suureiden järjestämiseen nimen mukaan aakkosjärjestykseen.
	 *
	 */
	public static class Aakkos implements Comparator
	{
		public int compare(Object o1, Object o2)
		{
			Suure s1=(Suure)o1;//castaus
			Suure s2=(Suure)o2;
			// String.compareTo is case-sensitive and not locale-aware, so "Z" sorts before "a".
			return s1.getNimi().compareTo(s2.getNimi());
		}
	}
	
	/**
	 * Testaa suureiden lukemista, hakemista ja poistamista.
	 */
	public static void main(String[] args)
	{
		Suureet suureet=new Suureet();
		try 
		{
			suureet.lueTiedosto();
		} catch (FileNotFoundException ex1) 
		{
			System.out.println("VIRHE");
		}

		Vector loydetyt=suureet.etsi(1);
		System.out.println("koko loyd: "+loydetyt.size());
		System.out.println(suureet.poista(1,1));
		System.out.println(suureet.poista(1,3));
		loydetyt=suureet.etsi(1);
		System.out.println("koko loyd: "+loydetyt.size());
		Iterator i=loydetyt.iterator();
		while(i.hasNext())
		{
			System.out.println(i.next());
		}
	}
}
