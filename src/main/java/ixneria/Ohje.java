/*
 * Loads a help HTML file, from a path under data or from a given stream, into one string returned
 * by getOhje. Lines are joined without line breaks.
 */
package ixneria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class Ohje{

	/** alustaja */
	public Ohje() {
	}
	private String tiedosto = "data"+File.separator+"ohje.html";
	/**
	 * Null until a read completes; a read that fails with an IOException leaves the earlier value
	 * in place.
	 */
	private String ohje;
	

	public String getOhje() {
		return ohje;
	}
	

	/**
	 * A missing file raises a FileNotFoundException from the FileInputStream constructor.
	 */
	public void lueTiedosto() throws FileNotFoundException {
		BufferedReader fi = null;   
		try {
			fi = new BufferedReader(new InputStreamReader(new FileInputStream(tiedosto),"UTF8"));
		} catch (UnsupportedEncodingException e) {
			System.out.println("VIRHE"+e.getMessage());
		}		
		lue(fi);
	}

	public void lueTiedostoWWW(InputStream in) throws FileNotFoundException {
		BufferedReader fi = null;   
		try {
				fi = new BufferedReader(new InputStreamReader(in, "UTF8"));
				} catch (UnsupportedEncodingException e) {
					System.out.println("VIRHE"+e.getMessage());
		}         
		lue(fi);
	}
	
    /**
     * Closes the reader when done, and with it the stream passed to lueTiedostoWWW.
     */
    private void lue(BufferedReader fi) {        
    	StringBuffer sb = new StringBuffer();
		try {	
			String line;
			while ((line = fi.readLine()) != null) {
				sb.append(line) ;            
			}
			ohje = sb.toString();
		} catch (IOException ex) {
		} finally {
	        try {
				fi.close();
			} catch (IOException ex2) {}
		}
    }
}
