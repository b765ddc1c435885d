/*
 * Checks Dimensiomatriisi on small matrices whose rows are quantities and whose columns are base
 * dimensions. It covers the number of dimensionless groups, which exponent rows onkoRatkaisu
 * accepts and counts in getLkmVak, and how Apu.pyorista trims floating-point noise.
 */
package ixneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Säännöt, joihin piilukujen laskenta nojaa. */
public class DimensiomatriisiTest {

  @Test
  public void piilukujenMaaraOnRivitMiinusAste() {
    // Kolmas sarake on kahden ensimmäisen summa, joten aste on 2.
    double[][] a = {{1, 0, 1}, {0, 1, 1}, {1, 1, 2}, {2, 0, 2}};
    // Four rows minus rank 2 gives 2.
    assertEquals(2, new Dimensiomatriisi(a).laskeLkm());
  }

  @Test
  public void ratkaisuksiKelpaaVainDimensiotonRiviJaVainVapaalleRiville() {
    // Heiluri: t, m, l, g perussuureissa M L T; piilukuja on yksi.
    double[][] heiluri = {{0, 0, 1}, {1, 0, 0}, {0, 1, 0}, {0, 1, -2}};
    Dimensiomatriisi dm = new Dimensiomatriisi(heiluri);
    assertEquals(1, dm.laskeLkm());
    // The row t¹ leaves T¹ behind, so it is rejected and the count stays 0.
    assertFalse(dm.onkoRatkaisu(new Matriisi(new double[] {1, 0, 0, 0})));
    assertEquals(0, dm.getLkmVak());
    // t·l^−0.5·g^0.5 is dimensionless: T gives 1 + 0.5·(−2) = 0 and L gives −0.5 + 0.5 = 0, so it
    // is accepted and counted.
    assertTrue(dm.onkoRatkaisu(new Matriisi(new double[] {1, 0, -0.5, 0.5})));
    assertEquals(1, dm.getLkmVak());
    // This row is also dimensionless (T: 2 − 2 = 0, L: −1 + 1 = 0), yet it is rejected once the
    // single group already has an accepted solution.
    assertFalse(dm.onkoRatkaisu(new Matriisi(new double[] {2, 0, -1, 1})));
  }

  @Test
  public void pyoristys() {
    // Values lying a tiny float error away from a short decimal come back as that decimal; 0.123
    // is kept as it is.
    assertEquals("1.0", Apu.pyorista(0.9999999999));
    assertEquals("-3.0", Apu.pyorista(-2.9999999999));
    assertEquals("-0.5", Apu.pyorista(-0.4999999999));
    assertEquals("0.3", Apu.pyorista(0.30000000000000004));
    assertEquals("2.0", Apu.pyorista(2.0000000001));
    assertEquals("0.123", Apu.pyorista(0.123));
  }
}
