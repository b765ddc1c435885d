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
import java.util.Iterator;
import java.util.Vector;

/**
 * Kaikki perussuureet vektorissa. Perussuureet luetaan tiedostosta
 * tai virrasta ja ne voidaan tallentaa takaisin tiedostoon.
 * @see Perussuure
 *
 */
public class Perussuureet
{
	private Vector perussuureet = new Vector();
	/**
	 * The path is relative to the working directory.
	 */
	private String tiedosto=   "data"+File.separator+"perussuureet.dat";

	public Vector getPerussuureet()
	{
		return perussuureet;
	}

	/**
	 * Lukee esiformatoidun tiedoston. Tiedoston formaatti on:<br>
	 * Ensimm&auml;inen rivi ohitetaan. Toinen rivi kertoo seuraavan vapaan
	 * perussuureen id-numeron. Sen j&auml;lkeen seuraa perussuureet vakiomuodossa,
	 * yksi rivill&auml;&auml;n. Tyhj&auml;t ja ;:ll&auml; alkavat rivit ohitetaan.
	 * Esimerkkin&auml;:<br>
	 * <code>
	 * ;perussuureet<br>
	 * 3<br>
	 * 0|1|m|metri<br>
	 * 1|1 2|s|sekunti<br>
	 * 2|2|kg|kilogramma
	 * </code><br><br>
	 * Rivit, joita ei voi j&auml;sent&auml;&auml;, ohitetaan.
	 * @throws FileNotFoundException
	 */
	public void lueTiedosto() throws FileNotFoundException	{
		BufferedReader fi = null;
		try {
			// A missing file throws FileNotFoundException here, and it propagates to the caller.
			fi = new BufferedReader(new InputStreamReader (new FileInputStream(tiedosto),"UTF8"));
		} catch (UnsupportedEncodingException e) {}
		lue(fi);
	}
	/**
	 * Lukee perussuureet annetusta virrasta samassa muodossa kuin tiedostosta.
	 * @see #lueTiedosto()
	 * @param in stream
	 */
	public void lueTiedostoWWW(InputStream in) throws FileNotFoundException	{
		BufferedReader fi = null;
		try {
			fi = new BufferedReader(new InputStreamReader (in,"UTF8"));
		} catch (UnsupportedEncodingException e) {System.out.println("VIRHE2"+e.getMessage());}
		catch (IOException e1) {System.out.println("VIRHE3"+e1.getMessage());}
		lue(fi);
	}
	/**
	 * Lukee perussuureet annetusta lukijasta ja sulkee sen.
	 * @see #lueTiedosto()
	 * @param fi lukija
	 */
	private void lue(BufferedReader fi){
		try
		{
			// The first line is thrown away whatever it contains.
			String rivi=fi.readLine();
			//luetaan seuraava id, se määrittelee seuraavan vapaan numeron
			rivi=fi.readLine();
			// The second line must hold only an integer. A non-numeric value throws
			// NumberFormatException out of this method, and finally still closes the reader.
			int seuraava=Integer.parseInt(rivi.trim());

			//luetaan apupohjan avulla
			Perussuure apusuure=new Perussuure();
			// A throwaway instance is used only to set the static counter that all Perussuure
			// objects share.
			apusuure.setSeuraava(seuraava);

			while((rivi=fi.readLine())!=null)
			{
				rivi=rivi.trim();
				// Lines are trimmed before the test, so indented comments and whitespace-only
				// lines are skipped too.
				if(rivi.equals("") || rivi.startsWith(";"))
				{
					continue;//väliinjätettävät rivit
				}
				{
					Perussuure perus=new Perussuure();
					try {
						perus.parse(rivi);
					} catch (Exception ex1)
					{
						System.out.println("lukuvirhe:"+rivi);
						// A line that fails to parse is reported and skipped, and the remaining
						// lines still load.
						continue;
					}
					// Appends without checking for duplicates, so reading twice doubles the list.
					lisaa(perus);//lisää perussuureet jo olemassa olevaan!!
				}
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
	 * Tallettaa perussuureet siinä muodossa, jossa ne voi ladata
	 * takaisin suoraan.
	 * @see #lueTiedosto()
	 */
	public void tallennaTiedosto() throws IOException
	{
	    Perussuure apu=new Perussuure();
		BufferedWriter out = null;
		try
		{
		    out =new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tiedosto),"UTF8"));
		    // Reading skips this first line, and it also skips the ';' line written below.
		    out.write(" ;perussuureet");
			out.newLine();
			//tulostetaan seuraava id
			out.write(""+apu.getSeuraava());
			out.newLine();
			//tulostetaan kommentti
			out.write(";idPerussuure|aihekoodi|symbolit |nimet");
			out.newLine();
			Iterator i=perussuureet.iterator();
			while(i.hasNext())
			{
			    Perussuure perus=(Perussuure)i.next();
			    out.write(perus.toString());
			    out.newLine();
			}
			out.flush();
		} catch (IOException e)
		{
			// Write errors are printed and passed on to the caller.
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

	/**
	 * Lis&auml;&auml; annetun perussuureen perussuurelistaan.
	 * @see Perussuure
	 * @param perus lis&auml;tt&auml;v&auml;
	 */
	public void lisaa(Perussuure perus)
	{
	    perussuureet.add(perus);
	}

	/**
	 * Etsii annetun aiheen perussuureet.
	 * @param idAihe haettavan perussuureen idAihe
	 * @return perussuureet
	 */
	public Vector etsi(int idAihe)
	{
	    Vector loydetyt=new Vector();
	    Iterator i=perussuureet.iterator();
	    while(i.hasNext())
	    {
	        Perussuure p=(Perussuure)i.next();
	        // Matches the id's decimal text, because aiheet are stored as strings.
	        if(p.getAiheet().contains(""+idAihe))
	        {
	            loydetyt.add(p);
	        }
	    }
	    return loydetyt;
	}
	/**
	 * Etsii perussuureen, jonka symbolit yhteen liitettyin&auml; ovat
	 * sama kuin annettu merkkijono.
	 * @see #etsi(ArrayList)
	 * @param symbolit etsitt&auml;v&auml;t symbolit yhteen liitettyin&auml;
	 * @return l&ouml;ydetty perussuure; null jos ei l&ouml;ydy
	 */
	public Perussuure etsi(String symbolit)
	{
	    Iterator i=perussuureet.iterator();
	    while(i.hasNext())
	    {
			Perussuure p=(Perussuure)i.next();
			ArrayList a=p.getSymbolit();

			//muodostaa nimen separoidusta
			String nimi="";
			Iterator j=a.iterator();
			while(j.hasNext())
			{
				String s=(String)j.next();
				// Symbols are joined with no separator, so ["k","g"] and ["kg"] both match "kg".
				// The first match in list order wins.
				nimi+=s;
			}
			//jos sama kuin haettava
			if(symbolit.equals(nimi))
			{
				return p;
			}
	    }
	    return null;
	}
	/**
	 * Etsii perussuureen, jonka symbolilista on sama kuin annettu lista.
	 * @param symbolit etsitt&auml;v&auml;t symbolit
	 * @return l&ouml;ydetty perussuure; null jos ei l&ouml;ydy
	 */
	public Perussuure etsi(ArrayList symbolit) {
		Iterator i=perussuureet.iterator();
		while(i.hasNext())
		{
			Perussuure p=(Perussuure)i.next();
			// ArrayList.equals compares element by element in order, so ["m","s"] does not equal
			// ["s","m"].
			if(p.getSymbolit().equals(symbolit))
			{
				return p;
			}
		}
		return null;
	}
	/**
	 * Palauttaa annetun id:n perussuureen nimet ja symbolit taulukkona,
	 * jonka alkiot ovat muotoa <code>nimi|symboli</code>.
	 * @param idPerussuure haettavan perussuureen id
	 * @return nimet ja symbolit; null jos perussuuretta ei l&ouml;ydy
	 */
	public String[] etsiNimet(int idPerussuure) {
		Iterator i=perussuureet.iterator();
		while(i.hasNext())
		{
			Perussuure p=(Perussuure)i.next();
			if(idPerussuure==p.getIdPerussuure())
			{
				ArrayList n=p.getNimet();
				ArrayList s=p.getSymbolit();
				String[] nimet=new String[n.size()];
				for(int j=0;j<nimet.length;j++)
				{
					// Each index pairs a name with the symbol at the same position, e.g.
					// "metri|m". This requires at least as many symbols as names, otherwise get
					// throws.
					nimet[j]=n.get(j)+"|"+s.get(j);
				}
				return nimet;
			}
		}
		return null;
	}
	boolean poista(String symbolit, int idAihe)
	{
	    // Requires a perussuure with exactly these joined symbols; etsi returns null when none
	    // matches.
	    Perussuure perus=etsi(symbolit);
	    //perusuureesta voidaan poistaa vain aihe
	    return perus.poista(idAihe);
	}

	/**
	 * Testaa perussuureiden lukemista ja tallentamista.
	 */
	public static void main(String[] args)
	{
		Perussuureet perussuureet=new Perussuureet();
		try
		{
		    perussuureet.lueTiedosto();
		} catch (FileNotFoundException ex1)
		{
		    System.out.println("virhe");
		}

		//tanne menee testi!
		Vector v=perussuureet.getPerussuureet();
		Iterator i=v.iterator();
		while(i.hasNext())
		{
			Perussuure p=(Perussuure)i.next();
			System.out.println("id"+p.getIdPerussuure());
			System.out.println("s"+p.getSymbolit());
			System.out.println("n"+p.getNimet());
		}
		try {
			perussuureet.tallennaTiedosto();
		} catch (IOException ex1) {
			System.out.println("virhe2");
		}
	}
}
