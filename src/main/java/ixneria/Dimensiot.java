/*
 * Keeps an in-memory list of Dimensio records, loaded from a UTF-8 text file or from an input
 * stream and written back to the same file. Both loaders share lue, which skips the header line,
 * blank lines and lines starting with ';', and hands each remaining line to Dimensio.parse.
 * Lookups scan the list for the first record that matches both ids.
 */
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
 * Dimensioiden luku ja tallennus tiedostosta
 */
public class Dimensiot {
	/**
	 * Relative path, resolved against the working directory; used for both reading and saving.
	 */
	private String tiedosto = "data"+File.separator+"dimensiot.dat";
	private Vector dimensiot; 
	
	public Dimensiot() {					
		// The capacity is only an initial size; the Vector grows as records are added.
		dimensiot = new Vector(200); 
	}

	private Vector getDimensiot() {
		return dimensiot;
	}
	
	/**
	 * A missing file surfaces as a FileNotFoundException from the FileInputStream constructor.
	 */
	public void lueTiedosto() throws FileNotFoundException {
		BufferedReader fi = null;   	
		try {
			fi = new BufferedReader(new InputStreamReader(new FileInputStream(tiedosto),"UTF8"));        		
		} catch (UnsupportedEncodingException e) {
		}			 
		lue(fi);
	}

	private void lue(BufferedReader fi){
        try {
    		String rivi = null; 			        
    		// ei lueta otsikkoa
    		fi.readLine();
    		// An IOException ends reading silently, keeping the records already added.
    		while((rivi = fi.readLine()) != null) {
    			rivi = rivi.trim();
    			if(rivi.equals("") || rivi.startsWith(";"))continue; //ohitetaan tyhjät rivipaikat ja kommentit					
    			Dimensio dim = new Dimensio();
    			// A line that fails to parse is reported and skipped, so one bad record does not
    			// stop the load.
    			try {
    				dim.parse(rivi);
    			} catch(Exception ex1) {
    				System.out.println("lukuvirhe:"+rivi);
    				continue;
    			}
    			lisaa(dim);    			
    		}					
		} catch (IOException ex) {
		} finally {
	        try {
				// Closing the reader also closes the underlying stream, including the one passed
				// to lueTiedostoWWW.
				fi.close();
			} catch (IOException ex1) {}
		}
	}
	

	public void lueTiedostoWWW(InputStream in) throws FileNotFoundException {
		BufferedReader fi = null;   	
		try {
			fi = new BufferedReader(new InputStreamReader(in, "UTF8"));
		} catch (UnsupportedEncodingException e) {
			System.out.println("VIRHE2"+e.getMessage());
		} catch (IOException e) {
			System.out.println("VIRHE3"+e.getMessage());
		}
		lue(fi);
	}



	public void tallennaTiedosto() throws IOException {
		BufferedWriter out = null;
		
		try {
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tiedosto),"UTF8"));
			// Header line; the reader skips the first line, and after trimming its leading ';'
			// also marks it as a comment.
			out.write(" ;idSuure|idPerussuure|dimensiot");
			out.newLine();
			Iterator i = dimensiot.iterator();
			while(i.hasNext()){ 
				Dimensio dim = (Dimensio)i.next();	
				out.write(dim.toString() );
				out.newLine();
			}		
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// Rethrown after printing so the caller learns the save failed; FileOutputStream
			// truncated the file when it opened, so the file may be left partly written.
			throw e;
		} finally {		
			try {
				if(out != null) out.close();
			} catch (IOException ex1) {}
		}		
	}

	/**
	 * No duplicate check is made; with duplicates, both lookups return the earliest one added.
	 */
	public void lisaa(Dimensio dimensio) {
		dimensiot.add(dimensio);
	}
	
	/**
	 * Returns the record's dimension entries parsed to doubles, or null when no record has both
	 * ids; an entry that is not a number throws NumberFormatException.
	 */
	public double [] etsi(int idSuure,int idPerussuure) {		
		Iterator i = dimensiot.iterator();
		while(i.hasNext()){ 
			Dimensio d = (Dimensio)i.next();			

			if(d.getIdSuure() == idSuure && d.getIdPerussuure() == idPerussuure) {
				ArrayList list = d.getDimensio();
				String[] array = (String[])list.toArray(new String[list.size()]);
				double [] dimensio = new double[array.length];
				for(int j=0;j<array.length;j++) {
					dimensio[j] = Double.parseDouble(array[j]);
				}
				return dimensio;
			}
		}
		return null;
	}
	
	/**
	 * Same match as etsi, but returns the stored record itself.
	 */
	public Dimensio etsiDimensio(int idSuure,int idPerussuure) {
		Iterator i = dimensiot.iterator();
		while(i.hasNext()){ 
			Dimensio d = (Dimensio)i.next();			
			
			if(d.getIdSuure() == idSuure && d.getIdPerussuure() == idPerussuure) {				
				return d;
			}
		}
		return null;
	}
	
	
    /**
     * Loads the file and prints each record's dimensions and ids.
     */
    public static void main(String[] args){   
    	Dimensiot dimensiot = new Dimensiot();
        try {
			dimensiot.lueTiedosto();
		} catch (FileNotFoundException ex) {
			System.out.println("virhe");			
		}
		Vector v = dimensiot.getDimensiot();
		Iterator i = v.iterator();
		while(i.hasNext()) {
			Dimensio d = (Dimensio)i.next();
			System.out.println(d.getDimensio());
			System.out.println(d.getIdPerussuure());
			System.out.println(d.getIdSuure());
		}
	} 
}
