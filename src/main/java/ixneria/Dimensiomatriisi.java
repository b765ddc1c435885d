/*
 * Finds the dimensionless groups of a dimension matrix A, whose rows are quantities and whose
 * columns are base dimensions. laskeLkm must run first: it orthonormalizes A's columns in place to
 * find its rank, and it sizes B to (rows - rank) x rows. Each row of B is an exponent vector p
 * with p·A = 0. onkoRatkaisu adds caller-chosen rows from the top, alusta fills the remaining rows
 * with random orthonormal ones, and yksinkertaista reduces those filled rows to a normalized
 * echelon form.
 */
package ixneria;

/**
 * Suuretta esittävä matriisi 
 */
public strictfp class Dimensiomatriisi {
	private int rank = -1; 		// Rank of A, -1 until laskeLkm() has computed it

	private int lkmVak = 0; 		// This stores the number of vectors added to B
	private Matriisi A; 		// A stores the dimension matrix of the problem
	private Matriisi B; 		// B is the answer matrix, with filled basis vectors

	/**
	 * Tolerance for treating a squared norm, a projection or an entry as zero; yksinkertaista
	 * scales it by 1E1 to 1E3 for its own thresholds.
	 */
	private final double SMALL = 1E-10;

	public Dimensiomatriisi(double[][] taulukko) {
		// The array is kept by reference, so laskeLkm overwrites the caller's array as well.
		A = new Matriisi(taulukko);
	}
	public Dimensiomatriisi(Matriisi A) {
		this.A = A;
	}

	public Matriisi getPiiluvut() {
		return B;
	}

	public int getLkmVak() {
		return lkmVak;
	}
	

	/*** Perusmatriisin Gram-Schmidt algoritmin avulla ***/	
	public int laskeLkm() {
		// Column-pivoted Gram-Schmidt: each pass normalizes every column from i on, moves the
		// largest one (by squared norm before normalizing) to position i, and removes its
		// direction from the later columns. It stops when all remaining columns are below SMALL,
		// so the first rank columns end up as an orthonormal basis of A's column space. Example:
		// heiluri has columns (0,1,0,0), (0,0,1,1) and (1,0,0,-2), with squared norms 1, 2 and 5
		// and none dependent, so rank is 3 and 4 - 3 = 1 group is returned. A second call skips
		// the loop and only reallocates B.
		int i = 0;
		while(rank < 0) {
			double ref = 0., nrm = 0.;
			int l = 0;
			for (int j = i; j < A.getSarakkeet(); j++) {
				nrm = 0;
				for (int k = 0; k < A.getRivit(); k++) {
					double arvo = A.getAlkio(k, j);
					nrm += (arvo * arvo); 
				}
				// Columns below SMALL are left unscaled; one of them can still be the largest only
				// if every column is below SMALL, and that ends the loop.
				if (nrm > SMALL) {
					for (int k = 0; k < A.getRivit(); k++) {
						double arvo = A.getAlkio(k, j) / Math.sqrt(nrm);
						A.setAlkio(k, j, arvo);
					}
				}
				if (nrm > ref) {
					ref = nrm;
					l = j;
				}
			}
			if (ref < SMALL) {
				rank = i;
			} else {
				// Swaps the chosen column into place i; it was normalized above, since its squared
				// norm exceeds SMALL.
				for (int j = 0; j < A.getRivit(); j++) {
					ref = A.getAlkio(j, i);
					A.setAlkio(j, i, A.getAlkio(j, l));
					A.setAlkio(j, l, ref);
				}
				// Subtracts the projection onto the unit column i, so the later columns become
				// orthogonal to it.
				for (int j = i + 1; j < A.getSarakkeet(); j++) {
					nrm = 0; ref = 0;
					for (int k = 0; k < A.getRivit(); k++) {
						ref += (A.getAlkio(k, i) * A.getAlkio(k, j));
					}
					for (int k = 0; k < A.getRivit(); k++) {
						double arvo = A.getAlkio(k, j) ;
						A.setAlkio(k, j, arvo - ref * A.getAlkio(k, i));
					}
				}
				i++;
				// Tarkistus onko löytynyt riittävästi basis vektoreita...
				if (i >= A.getSarakkeet()) {
					rank = A.getSarakkeet();		
				}
			} 
		} 
		// One row per dimensionless group and one column per quantity; all entries start at zero.
		B = new Matriisi(A.getRivit() - rank, A.getRivit());
		return (A.getRivit() - rank);
	}

	public boolean onkoRatkaisu(Matriisi potenssit) {
		// Rejects once B is full. laskeLkm must have run first, because B is created there.
		if ((A.getRivit() - rank) <= lkmVak) {
			return false;
		}
		// potenssit is 1 x rows, so the product is 1 x columns, or null if the sizes differ.
		// Testing against the reduced A matches testing against the original, because its columns
		// span the same space up to the tolerance.
		Matriisi vastaus = Matriisi.kerro(potenssit, A, null);
		for (int i = 0; i < vastaus.getSarakkeet(); i++) {
			if (Math.abs(vastaus.getAlkio(0,i)) > SMALL) {
				return false;
			}
		}
		// The stored row is a copy, and lkmVak marks the first row that alusta and yksinkertaista
		// may overwrite.
		B.setRivi(lkmVak++, potenssit.getRivi(0));
		return true;
	}

	/**
	 * For each row from lkmVak on, a random vector has its projections on A's orthonormal basis
	 * removed so that it satisfies p·A = 0. It is then made orthogonal to all earlier rows of B
	 * and scaled to unit length, with tiny entries set to zero. Results differ between calls
	 * because of Math.random.
	 */
	public void alusta() {
		for (int i = lkmVak; i < B.getRivit(); i++) {
			for (int j = 0; j < B.getSarakkeet(); j++) {
				B.setAlkio(i, j, Math.random());
			}
			double ref;
			// Only the first rank columns of A form the basis; the other columns hold leftovers
			// below the tolerance.
			for (int j = 0; j < rank; j++) {
				ref = 0;
				for (int k = 0; k < A.getRivit(); k++) {
					ref += A.getAlkio(k, j) * B.getAlkio(i, k);
				}
				for (int k = 0; k < A.getRivit(); k++) {
					double arvo = B.getAlkio(i, k) - ref * A.getAlkio(k, j);
					B.setAlkio(i, k, arvo);
				}
			}
			for (int j = 0; j < i; j++) {
				ref = 0;
				for (int k = 0; k < B.getSarakkeet(); k++) {
					ref += B.getAlkio(j, k) * B.getAlkio(i, k);
				}
				for (int k = 0; k < B.getSarakkeet(); k++) {
					double uusi = B.getAlkio(i, k) - ref * B.getAlkio(j, k);
					B.setAlkio(i, k, uusi);
				}
			}
			double nrm = 0.;
			for (int j = 0; j < B.getSarakkeet(); j++) {
				nrm += B.getAlkio(i, j) * B.getAlkio(i, j);
			}
			nrm = 1. / Math.sqrt(nrm);
			for (int j = 0; j < B.getSarakkeet(); j++) {
				double arvo = B.getAlkio(i, j) * nrm;
				B.setAlkio(i, j, arvo);
			}
			// Zeroing after normalizing drops rounding noise, so yksinkertaista sees exact zeros.
			for (int j = 0; j < B.getSarakkeet(); j++) {
				double alkio = B.getAlkio(i, j);
				if (Math.abs(alkio) < SMALL) {
					B.setAlkio(i, j, 0.);
				}
			}
		}
	}


	/**
	 * Turns the rows from lkmVak on into reduced row echelon form with unit pivots, giving a basis
	 * with simpler exponents while leaving the caller's rows untouched.
	 */
	public void yksinkertaista() {
		int k = 0;
		Matriisi M;

		// Tehdään alimatriisi käytettävistä riveistä
		if(lkmVak != 0) {
			// When caller rows exist, the free rows are copied out and written back at the end;
			// otherwise M is B itself and edits land in place.
			M = new Matriisi(B.getRivit() - lkmVak, B.getSarakkeet());
			for (int i = 0; i < M.getRivit(); i++) {
				M.setRivi(i, B.getRivi(lkmVak + i));
			}
		} else {
			M = B;
		}		

		
		// Porrasmuoto
		for (int i = 0; i < M.getRivit(); i++) {
			// Searches columns from i on for the largest entry above 1E-9 in rows i and below; k
			// becomes the pivot row and l its column. If no column qualifies, l is clamped to the
			// last column.
			int l = i;
			double ref = 0;
			while (ref < SMALL * 1E1 && l < M.getSarakkeet()) {
				k = i;
				for (int j = i; j < M.getRivit(); j++) {
					if(Math.abs(M.getAlkio(j, l)) > ref) {
						ref = Math.abs(M.getAlkio(j, l));
						k = j;
					}
				}
				if (ref < SMALL * 1E1) {
					l++;
				}
			}
			if (l >= M.getSarakkeet()) {
				l = M.getSarakkeet() - 1;
			}				
			if (k != i) { 
				// The earlier columns of these rows are below the threshold, so the swap starts at
				// column l.
				for (int j = l; j < M.getSarakkeet(); j++) {
					ref = M.getAlkio(i, j);
					M.setAlkio(i, j, M.getAlkio(k, j));
					M.setAlkio(k, j, ref);
				}
			}
			// Eliminates column l below the pivot, writing an exact zero there instead of
			// subtracting.
			for (int j = i + 1; j < M.getRivit(); j++) {
				if (Math.abs(M.getAlkio(j, l)) > SMALL * 1E1) {
					ref = M.getAlkio(j, l) / M.getAlkio(i, l);
					if (Double.isNaN(ref)) {
						System.out.println("ekaNan:" + M.getAlkio(j, l) + " / " + M.getAlkio(i, l));
					}
					if (Double.isInfinite(ref)) {
						System.out.println("ekaInf" + M.getAlkio(j, l) + " / " + M.getAlkio(i, l));
					}
					M.setAlkio(j, l, 0);
					for (k = l + 1; k < M.getSarakkeet(); k++) {
						double uusi = M.getAlkio(j, k) - ref * M.getAlkio(i, k);
						M.setAlkio(j, k, uusi);
					}
				}
			}
		}




		// Reduktio
		for (int i = 1; i < M.getRivit(); i++) {
			// For each row, the first entry above 1E-9 from column i on is its pivot; that column
			// is cleared in all rows above, and then the search stops.
			for (int j = i; j < M.getSarakkeet(); j++) {
				if (Math.abs(M.getAlkio(i,j)) > SMALL * 1E1) {
					for (k = i - 1; k >= 0; k--) {
						if (Math.abs(M.getAlkio(k,j)) > SMALL * 1E1) {
							double ref = M.getAlkio(k,j) / M.getAlkio(i,j);
							if (Double.isNaN(ref)) {
								System.out.println("tokaNan");
							}
							if (Double.isInfinite(ref)) {
								System.out.println("tokaInf");
							}
							M.setAlkio(k, j, 0);
							for (int l = j+1; l < M.getSarakkeet(); l++) {
								double uusi = M.getAlkio(k,l) - ref * M.getAlkio(i,l);
								M.setAlkio(k, l, uusi);
							}
						}
					}
					break;
				}
			}
		}

		
		// Normeeraus
		for (int i = 0; i < M.getRivit(); i++) {
			double ref = 0.;
			for (int j=i; j < M.getSarakkeet(); j++) {
				// Divides the row from column i by its first entry above 1E-7, making that leading
				// entry 1, then zeroes anything below 1E-8. Example: the row (0, 2, -4) becomes
				// (0, 1, -2).
				if(Math.abs(M.getAlkio(i,j)) > SMALL * 1E3) {
					ref = M.getAlkio(i, j);
					break;
				}
			}
			if (Math.abs(ref) > 1E-12) {
				for (int j = i; j < M.getSarakkeet(); j++) {
					double uusi = M.getAlkio(i,j) / ref;
					M.setAlkio(i, j, uusi);
				}	
			}
			for (int j = 0; j < M.getSarakkeet(); j++) {
				double alkio = M.getAlkio(i, j);
				if (Math.abs(alkio) < SMALL * 1E2) {
					M.setAlkio(i, j, 0.);
				}
			}
		}

		// Viedään muuttuneet takaisin B
		for (int i = 0; i < M.getRivit(); i++) {
			B.setRivi(lkmVak+i, M.getRivi(i));
		}
	}



	/**
	 * Demonstration run on the testi matrix, printing B before and after simplification.
	 */
	public static void main(String[] argv) {


		double[][] heiluri   = {{0., 0., 1.},   {1.,  0., 0.},  {0., 1.,  0.},  {0.,  1., -2.} };
		double[][] betoni    = {{3., -1., 0.},   {-3.,  0., 1.},  {0., -1., 0.},  {2.,  0., 0.}, {0.,  -1., 1.}};
		double[][] testi    = {{0., 0., -2.},   {0.,  1., 0.},  {1., 2., 0.},  {0., 0., -1.}};
		Matriisi mTesti = new Matriisi(testi);
		Dimensiomatriisi testiDM = new Dimensiomatriisi(mTesti);

		testiDM.laskeLkm();
		testiDM.alusta();
		System.out.println("ennen:  " + testiDM.getPiiluvut());
		testiDM.yksinkertaista();
		System.out.println("jälkeen:  " + testiDM.getPiiluvut());		
	}	

}
