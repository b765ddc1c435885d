/*
 * Keeps the Aihe records in memory, loads them from data/aiheet.dat or from any UTF-8 stream, and
 * writes them back in the same layout. The layout is a skipped first line, then a line holding the
 * shared Aihe counter, then one record per line; blank lines and lines starting with ';' are
 * skipped. Loading sets that counter before any record is added, and saving writes the current
 * counter back.
 */
package ixneria;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class  Aiheet {
	
	private Vector aiheet = new Vector();
	private String tiedosto = "data"+File.separator+"aiheet.dat";
	/**
	 * @return Returns the aiheet.
	 */
	public Vector getAiheet() {
		return aiheet;
	}
	
	/**
	 * Reads the static Aihe counter through the first record. It returns 0 whenever the list is
	 * empty, even when a load of a file with no records has set the counter.
	 */
	public int getSeuraava() {
		
		if(aiheet.size() > 0) {
			Aihe apu = (Aihe)aiheet.get(0);
			return apu.getSeuraava();
		}
		return 0;
	}
	
	public void lueTiedosto() throws FileNotFoundException {
		BufferedReader fi = null;
		// The stream is opened before the try, so a missing file throws FileNotFoundException
		// straight to the caller.
		FileInputStream tiedostoVirta = new FileInputStream(tiedosto);
		try {
			// luetaan soppivalla encodingilla (esim UTF8 ),jos tiedoston encoding on eri sama
		
			try{
				fi = new BufferedReader(new InputStreamReader(tiedostoVirta,"UTF8"));
			} catch(UnsupportedEncodingException e) {
				System.out.println("VIRHE"+e.getMessage());
			}
				String rivi;
				fi.readLine(); //komenttirivi
				Aihe apu = new Aihe();
				// The second line must be an integer. A missing or non-numeric line throws
				// NumberFormatException out of the method, because the catch below handles only
				// IOException.
				apu.setSeuraava(Integer.parseInt(fi.readLine()));
				while ((rivi=fi.readLine()) != null){
					rivi = rivi.trim();
					if(!rivi.equals("") && !rivi.startsWith(";")){ 
					Aihe aihe = new Aihe();
					// A line that fails Aihe.parse, such as one with a flag other than 0 or 1, is
					// printed and skipped, and reading goes on.
					try{
						aihe.parse(rivi);
					} catch(Exception e) {
						System.out.println("lukuvirhe:"+rivi);
						continue; //ei lisätä
					}
					lisaa(aihe);
				}
			}
		} 
		catch (IOException e){
			//lukuvirhe; puuttuva tiedosto on jo välitetty kutsujalle
		} finally { 
			try {
				//sulkea kanava = virran sisällä.... 
				fi.close();
			} catch(IOException ex) {} //sulkuvirhe
		}
		
	}
	public void lueTiedostoWWW(InputStream in) throws FileNotFoundException {
		BufferedReader fi = null;
		
		try {
			// luetaan soppivalla encodingilla (esim UTF8 ),jos tiedoston encoding on eri sama
		
			try{
				fi = new BufferedReader(new InputStreamReader(in,"UTF8"));
			} catch(UnsupportedEncodingException e) {
				System.out.println("VIRHE2"+e.getMessage());
			}
			String rivi ;
			fi.readLine();
			
			Aihe apu = new Aihe();
			// Same layout and rules as lueTiedosto. Closing the reader in the finally block also
			// closes the caller's stream.
			apu.setSeuraava(Integer.parseInt(fi.readLine()));
			while ((rivi=fi.readLine()) != null){
				rivi = rivi.trim();
				if(!rivi.equals("") && !rivi.startsWith(";")){
					Aihe aihe = new Aihe();
					try{
						aihe.parse(rivi);
					} catch(Exception e) {
						System.out.println("lukuvirhe:"+rivi);
						continue; //ei lisätä
					}
					lisaa(aihe);
				}
			}
		} catch (IOException e){
			//polkuvirhe
		}
		finally {
			try {
				//sulkea kanava = virran sisällä....
				fi.close();
			} catch(IOException ex) {} //sulkuvirhe
		}
		
	}
	public void tallennaTiedosto()  throws IOException {
		BufferedWriter out = null;
		try{ 
			//kun toiminto loppuu, vapautetaa resurssit
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tiedosto),"UTF8"));
			out.write(";aiheet");out.newLine();
			Aihe apu = new Aihe();
			// A fresh Aihe is used only to reach the static counter, so the value written is the
			// one shared by all records.
			out.write(""+apu.getSeuraava());out.newLine();
			// On reading, the leading space is trimmed away and the line then starts with ';', so
			// loading skips it.
			out.write(" ;idAihe|nimi|vak");out.newLine();
			Iterator i = aiheet.iterator();
			while(i.hasNext()) {
				Aihe aihe = (Aihe)i.next();
				out.write(aihe.toString());
				out.newLine();
			}	
			out.flush();
		} catch(IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try{
				if(out != null) out.close();
			} catch(IOException ex) {}
		}
	}
	
	public void lisaa(Aihe aihe) {
		aiheet.add(aihe);
	}
	public Aihe etsi(String nimi) {
		Iterator i = aiheet.iterator();
		Aihe aihe = null;
		while(i.hasNext()){
			aihe = (Aihe)i.next();
			if(nimi.equals(aihe.getNimi()))
				return aihe;
		}
		return null;
	}
	/**
	 * Removes only the first record with this id and reports whether one was found.
	 */
	public boolean poista(int id) {
		for(int i=0; i<aiheet.size(); i++) {
			Aihe aihe = (Aihe)aiheet.get(i);
			if(id ==aihe.getIdAihe()) {
				aiheet.remove(i);
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the flag of the first record with this name, or false when no name matches.
	 */
	public boolean onkoVak(String nimi) {
		Iterator i = aiheet.iterator();
		Aihe aihe;
		while(i.hasNext()) {
			aihe = (Aihe)i.next();
			if(nimi.equals(aihe.getNimi())) {
				return aihe.getVak(); 
			}
		}
		return false;
	}
	/**
	 * Test run that loads and prints every record, then prints the default writer encoding and the
	 * name of each charset the JVM offers.
	 */
	public static void main(String[] args) {
	
		//Testiohjelma
		Aiheet aiheet = new Aiheet();
		try{
			aiheet.lueTiedosto();
		} catch(FileNotFoundException ex) {System.out.println("virhe");}
		Vector v = aiheet.getAiheet();
		Iterator i = v.iterator();
		while(i.hasNext()) {
			Aihe aihe = (Aihe)i.next();
			System.out.println(aihe.getIdAihe()+"");
			System.out.println(aihe.getNimi());
			System.out.println(aihe.getVak());
		}
		OutputStreamWriter out = new OutputStreamWriter(new ByteArrayOutputStream());
		System.out.println("tässä:"+out.getEncoding());
		
		Map map = Charset.availableCharsets();
		
		Iterator it= map.keySet().iterator();
		
		while(it.hasNext())
		{
		    String charsetName =(String) it.next();
		    System.out.println(charsetName);
		    
		    Charset.forName(charsetName);
		}
		
		
	}

}
