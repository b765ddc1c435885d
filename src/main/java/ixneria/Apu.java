/*
 * Static text helpers: erota cuts delimited fields off the front of a buffer for the record
 * parsers, and pyorista tidies the decimal text of a double.
 */
package ixneria;

import java.util.StringTokenizer;

public class Apu {
	public static void avaaTiedosto(String polku){
	}
	//palauttaa tekstin ensimmäiseen erottimeen asti ja poistaa sen erottimineen puskurista
	public static String erota(StringBuffer st,String str) throws Exception{
		// The buffer is shortened, by the field plus one character, only when the delimiter is
		// found; otherwise the whole trimmed rest is returned and the buffer is left as it was.
		// The empty check runs before trimming, so for "1| |x" the second call returns an empty
		// string instead of throwing.
		String uusi;
		int i = st.indexOf(str);
		if (i==-1){
			uusi = st.toString().trim();
		} else {
			uusi = st.substring(0,i);
			st=st.delete(0,i+1);
		}
		if (uusi==null || uusi.length()==0) throw new Exception();
		else return uusi.trim();
	}
	/** pyöristys desimaaliesityksen perusteella:
	    desimaalit 000000... = .0
	    x00000...            = .x
	    999999...            = kokonaisosa itseisarvoltaan yhdellä suuremmaksi, .0
	    499999...            = .5
	    muut luvut = tarkkaa
	*/
	public static String pyorista(double x) {

		// Works on the text of x. For 2.999999999 the split gives "2" and "999999999", and the
		// result is "3.0". For -0.999999999 the whole part is "-0", which parses to 0, and the
		// sign check makes it "-1.0". Text without a dot, such as NaN, comes back unchanged.
		StringTokenizer str = new StringTokenizer(x+"",".");
		String alku = str.nextToken();
		if(!str.hasMoreTokens()) return x+"";
		String loppu = str.nextToken();
		if(loppu.startsWith("000000"))
			loppu="0";
		else if(loppu.startsWith("00000",1))
			loppu = loppu.substring(0,1);
		else if(loppu.startsWith("999999")) {
			loppu="0";
			int luku = Integer.parseInt(alku);
			
				if(alku.charAt(0)=='-')
					alku = (luku-1)+"";
				else
				alku = (luku+1)+"";
			
		} else if(loppu.startsWith("499999"))
			loppu = "5";
		
		return ""+alku+"."+loppu;
	}
	 
	public static void main(String[] args) {
		StringBuffer test = new StringBuffer("1|1|testi  | v");
		try{ 
		System.out.println(Apu.erota(test,"|"));

		} catch (Exception ex) {
			System.out.println("virhe");
		}
		
		System.out.println("-2.999999999 = -3  "+pyorista(-2.999999999));
		System.out.println("2.999999999 = 3  "+pyorista(2.999999999));
		System.out.println("-1.999999999 = -2  "+pyorista(-1.999999999));
		System.out.println("1.999999999 = 2  "+pyorista(1.999999999));
		System.out.println("-0.999999999 = -1   "+pyorista(-0.999999999));
		System.out.println("0.999999999 = 1  "+pyorista(0.999999999));
		System.out.println("-2.499999999   "+pyorista(-2.499999999));
		System.out.println("-2.400000001   "+pyorista(-2.400000001));
	}

}
