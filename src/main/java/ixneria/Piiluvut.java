package ixneria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Luokka pitää sisällään listan piiluvuista, jotka luetaan tiedostosta
 * tai virrasta.
 * @see Piiluku
 * 
 */
public class Piiluvut 
{
	/**
	 * The path is relative to the working directory.
	 */
	private String tiedosto= "data"+File.separator+"piiluvut.dat";
	private Vector piiluvut=new Vector();
	
	public Vector getPiiluvut()
	{
		return piiluvut;
	}
	
	/**
	 * Lukee piiluvut tiedostosta. Ensimmäinen rivi ohitetaan, samoin tyhjät
	 * ja ;:llä alkavat rivit.
	 * @throws FileNotFoundException
	 */
	public void lueTiedosto() throws FileNotFoundException
	{
		BufferedReader fi = null;
		try {
			fi = new BufferedReader(new InputStreamReader (new FileInputStream(tiedosto),"UTF8"));
		} catch (UnsupportedEncodingException e) {}
		// A missing file throws FileNotFoundException from the FileInputStream constructor, and it
		// reaches the caller.
		lue(fi);
	}
	
	
	/**
	 * Lukee esiformatoidun tiedoston. Jos tiedosto on väärin muotoiltu, se lukee tietoja sen verran, kuin mahdollista.
	 * @param in stream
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
	
	private void lue(BufferedReader fi){
		try
		{
			// Only the first line is skipped. There is no id-counter line here as in the other
			// files, so data starts on line two.
			String rivi=fi.readLine();
			
			while((rivi=fi.readLine())!=null)
			{
				rivi=rivi.trim();
				// Trimmed blank lines and lines starting with ';' are not data.
				if(rivi.equals("") || rivi.startsWith(";"))
				{
					continue;//väliinjätettävät rivit
				}
				
					Piiluku pii=new Piiluku();
					try {
						pii.parse(rivi);
					} catch (Exception ex1)
					{
						System.out.println("lukuvirhe:"+rivi);
						// A line that fails to parse is reported and skipped, and the remaining
						// lines still load.
						continue;
					}
					// Appends without removing duplicates, so reading twice doubles the list.
					piiluvut.add(pii);//lisää piiluvun jo olemassa oleviin
				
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
	
	public static void main(String[] args) 
	{
		Piiluvut piiluvut=new Piiluvut();
		try 
		{
			piiluvut.lueTiedosto();
		} catch (FileNotFoundException ex1) 
		{
			System.out.println("virhe");
		}
	
		//tanne menee testi!
		Vector v=piiluvut.getPiiluvut();
		Iterator i=v.iterator();
		while(i.hasNext())
		{
			Piiluku d=(Piiluku)i.next();
			System.out.println(d.getNimi());
		}
	
			
		
	}
}
