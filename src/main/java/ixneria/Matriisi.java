/*
 * Dense matrix of doubles stored as row arrays, with element and row access, multiplication,
 * copying and text output. Row reads return copies and row writes copy values in, but the array
 * constructors keep the caller's arrays, so such a matrix and its source array share changes.
 */
package ixneria;

/**
 * Matriiseja, jota kaytetty dimensioanalyysin omaan tyokaluun
 */
public class Matriisi {

	private int rivit;
	private int sarakkeet;
	private double[][] alkiot;

	public Matriisi(int rivit, int sarakkeet) {
		this.rivit = rivit;
		this.sarakkeet = sarakkeet;
		alkiot = new double[rivit][sarakkeet];
	}
	/**
	 * The column count is taken from the first row, so the array must be rectangular with at least
	 * one row.
	 */
	public Matriisi(double[][] alkiot) {
		rivit = alkiot.length;
		sarakkeet = alkiot[0].length;
		this.alkiot = alkiot;
	}
	/**
	 * Wraps the array as a single row without copying it.
	 */
	public Matriisi(double[] alkiot) {
		rivit = 1;
		sarakkeet = alkiot.length;
		this.alkiot = new double[rivit][sarakkeet];
		this.alkiot[0] = alkiot;
	}

	public int getRivit() {
		return rivit;
	}
	public int getSarakkeet() {
		return sarakkeet;
	}
	public double getAlkio(int rivi, int sarake) {
		return alkiot[rivi][sarake];
	}
	/**
	 * Returns a copy; changing it does not change the matrix.
	 */
	public double[] getRivi(int rivi) {
		double[] kopio = new double[sarakkeet];
		for (int i = 0; i < sarakkeet; i++) {
			kopio[i] = getAlkio(rivi, i);
		}
		return kopio;
	}
	/**
	 * Each element is formatted by Apu.pyorista and returned as a string in the same shape.
	 */
	public String[][] getAlkioTaulukko(){
		String[][] alkiot = new String[rivit][sarakkeet];
		for(int i=0;i<rivit;i++) {
			for(int j=0;j<sarakkeet;j++) {
				alkiot[i][j]=Apu.pyorista(this.alkiot[i][j]);
			}
		}
		return alkiot;
	}

	public String[] getRiviTaulukko(int rivi){
		String[] alkiot = new String[sarakkeet];		
		for(int i=0;i<sarakkeet;i++) {
			alkiot[i]=Apu.pyorista(this.alkiot[rivi][i]);
		}		
		return alkiot;
	}

	public void setAlkio(int rivi, int sarake, double alkio) {
		alkiot[rivi][sarake] = alkio;
	}
	/**
	 * Copies exactly getSarakkeet values; extra entries are ignored, and a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setRivi(int rivi, double[] alkiot) {
		for (int i = 0; i < getSarakkeet(); i++) {
			setAlkio(rivi, i, alkiot[i]);
		}
	}
	public void setMatriisi(double[][] alkiot) {
		for (int i = 0; i < getRivit(); i++) {
			setRivi(i, alkiot[i]);
		}
	}
	public void vaihdaRivit(int rivi1, int rivi2) {
		// getRivi copies row1 first, so overwriting that row does not lose its values.
		double[] apu = getRivi(rivi1);
		setRivi(rivi1, getRivi(rivi2));
		setRivi(rivi2, apu);
	}

	/**
	 * Standard matrix product. The vastaus argument is replaced by a new matrix, so passing one
	 * has no effect. Returns null when A's column count differs from B's row count. Example: a 1x4
	 * matrix times a 4x3 matrix gives a 1x3 matrix.
	 */
	public static Matriisi kerro(Matriisi A, Matriisi B, Matriisi vastaus) {
		if (A.getSarakkeet() != B.getRivit()) {
			return null;
		}
		vastaus = new Matriisi(A.getRivit(), B.getSarakkeet());
		for (int i = 0; i < A.getRivit(); i++) {
			for (int j = 0; j < B.getSarakkeet(); j++) {
				double arvo = 0;
				for (int k = 0; k < A.getSarakkeet(); k++) {
					arvo += A.getAlkio(i, k) * B.getAlkio(k, j);
				}	
				vastaus.setAlkio(i, j, arvo);
			}
		}
		return vastaus;
	}

	public void tulosta() {
		for (int i = 0; i < rivit; i++) {
			for (int j = 0; j < sarakkeet; j++) {
				System.out.print(alkiot[i][j] + "  ");
			}
			System.out.print("\n");
		}
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rivit; i++) {
			for (int j = 0; j < sarakkeet; j++) {
				String luku = Apu.pyorista(alkiot[i][j]);
				sb.append(luku + "   ");	
			}
			sb.append(" \n");
		}
		return sb.toString();
	}	
	public String riviToString(int rivi) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sarakkeet; i++) {
			String luku = Apu.pyorista(alkiot[rivi][i]);
			sb.append(luku + "   ");	
		}
		return sb.toString();
	}

	/**
	 * Deep copy: each row is copied into a fresh matrix.
	 */
	public Object clone() {		
		Matriisi M = new Matriisi(rivit, sarakkeet);
		for (int i = 0; i < rivit; i++) {
			M.setRivi(i, getRivi(i));
		}
		return M;
	} 


	/**
	 * Prints a 3x3 matrix, swaps its first and last rows, and prints it again.
	 */
	public static void main(String[] argv) {
		Matriisi A = new Matriisi(3,5);
		Matriisi B = new Matriisi(5,2);
		Matriisi V = null;	
		double[][] testi1 = {{1., 2.499999, 3.999999, -4.500000001, 5.0}, {1.,2., 3., 4.,5.}, {1.,2., -3., 4.,-5.}};
		double[][] testi2 = {{1., 2.}, {-5., 4.}, {1., 2.}, {0., 4.}, {3., 0.}};
		double[][] taulu = {{1.,0.,1.},{0.,1.,0.},{1.,2.,-1.}};

		Matriisi T = new Matriisi(taulu);
		T.tulosta();
		T.vaihdaRivit(0, 2);
		T.tulosta();
	}
}
