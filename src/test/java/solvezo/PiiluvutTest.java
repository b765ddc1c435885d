/*
 * Computes dimensionless groups, first from a matrix typed into the Tyhjä dialog, then from
 * quantities picked in the Valmiit suureet dialog. Results are read back from the JPanelPii
 * labels. The tests check the exponents against hand-worked solutions, that a recalculation
 * replaces the result panel rather than adding another, and that a stored group is listed before
 * the computed one.
 */
package solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextField;

import org.junit.Test;

/** Piiluvut tyhjästä matriisista ja valmiista suureista. */
public class PiiluvutTest extends Testipohja {

  /**
   * Parses the first lkm cells of a row; any later cell, such as a group's name, is ignored.
   */
  private static double[] luvut(String[] rivi, int lkm) {
    double[] d = new double[lkm];
    for (int i = 0; i < lkm; i++) d[i] = Double.parseDouble(rivi[i]);
    return d;
  }

  @Test
  public void tyhjaMatriisiAntaaPiiluvutRedusoituina() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Uusi matriisi", "Tyhjä");
    JDialogRivitSarakkeet rs = odota(JDialogRivitSarakkeet.class);
    edt(() -> {
      // 6 rows × 3 columns makes 18 fields, but only 17 values are given, so the last one stays
      // empty and the first calculation reports missing data.
      rs.getJComboBoxRivit().setSelectedItem("6");
      rs.getJComboBoxSarakkeet().setSelectedItem("3");
    });
    myohemmin(() -> rs.getJButtonOK().doClick());
    JPanelMatriisi[] m = new JPanelMatriisi[1];
    edt(() -> m[0] = etsi(f.getContentPane(), JPanelMatriisi.class, null));
    // Rows by quantity: T, L, L, L·T^−2, M, M. Six rows of rank 3 give three groups.
    String[] arvot = "0 0 1 0 1 0 0 1 0 0 1 -2 1 0 0 1 0".split(" ");
    edt(() -> tayta(m[0], arvot));
    myohemmin(() -> nappi(f.getContentPane(), "Laske piiluvut").doClick());
    assertEquals("Tietoja puuttuu: Syötä matriisin kaikki alkiot!", viesti(null));
    edt(() -> assertTrue(kaikki(f.getContentPane(), JPanelPii.class).isEmpty()));

    edt(() -> kaikki(m[0], JTextField.class).get(17).setText("0"));
    // Check row 1: T − 0.5·L + 0.5·(L − 2T) = 0. Rows 2 and 3 cancel the equal pairs L, L and M,
    // M.
    double[][] odotettu = {{1, 0, -0.5, 0.5, 0, 0}, {0, 1, -1, 0, 0, 0}, {0, 0, 0, 0, 1, -1}};
    edt(() -> nappi(f.getContentPane(), "Laske piiluvut").doClick());
    for (int kerta = 0; kerta < 3; kerta++) {
      // On later passes the handler runs again; exactly one panel with the same rows must remain.
      if (kerta > 0) edt(() -> f.jButtonLaske_actionPerformed(null));
      edt(() -> {
        List<JPanelPii> paneelit = kaikki(f.getContentPane(), JPanelPii.class);
        assertEquals(1, paneelit.size());
        String[][] pii = piiRivit(paneelit.get(0), false);
        assertEquals(3, pii.length);
        for (int i = 0; i < 3; i++) assertArrayEquals(odotettu[i], luvut(pii[i], 6));
      });
    }
  }

  /**
   * Compares double arrays with a tolerance of 1e-9, since exponents such as −0.5 come from
   * floating-point arithmetic.
   */
  private static void assertArrayEquals(double[] odotettu, double[] saatu) {
    org.junit.Assert.assertArrayEquals(odotettu, saatu, 1e-9);
  }

  /**
   * Rastii suureet valmiiden suureiden dialogissa, merkitsee ratkaistavan ja painaa OK; rastiRatk
   * kertoo, rastitaanko myös ratkaistava.
   */
  private JDialogValmiit valitse(JFramePerus f, String aihe, boolean rastiRatk, String ratkaistava,
      String... suureet) throws Exception {
    klikkaa(f, "Uusi matriisi", "Valmiit suureet", aihe);
    JDialogValmiit d = odota(JDialogValmiit.class);
    edt(() -> {
      for (String s : suureet) valitse(d, s, true, false);
      valitse(d, ratkaistava, rastiRatk, true);
    });
    myohemmin(() -> d.getJButtonOK().doClick());
    return d;
  }

  /** Laskee valitut suureet valmiista aiheesta ja palauttaa piilukupaneelin. */
  private JPanelPii laske(JFramePerus f, String aihe, String ratkaistava, String... suureet)
      throws Exception {
    // Polls up to 100 × 50 ms for the result panel, and gives null if none appears.
    valitse(f, aihe, true, ratkaistava, suureet);
    JPanelPii[] p = new JPanelPii[1];
    for (int k = 0; k < 100 && p[0] == null; k++) {
      Thread.sleep(50);
      edt(() -> p[0] = etsi(f.getContentPane(), JPanelPii.class, null));
    }
    return p[0];
  }

  @Test
  public void valmiitSuureetAntavatPiiluvunSymboleineen() throws Exception {
    JFramePerus f = avaa(false);
    // The quantity to solve is marked but not ticked, which OK rejects.
    JDialogValmiit d = valitse(f, "Mekaniikka", false, "jaksonaika", "massa", "pituus");
    assertEquals("Tietoja puuttuu: Ratkaistava suure on valittava!", viesti(null));
    edt(() -> d.dispose());
    JPanelPii p = laske(f, "Mekaniikka", "jaksonaika", "massa", "pituus", "putoamiskiihtyvyys");
    edt(() -> {
      JPanelMatriisi m = etsi(f.getContentPane(), JPanelMatriisi.class, null);
      // The matrix labels rows with quantity symbols and columns with base symbols.
      for (String s : new String[] {"t", "m", "l", "g", "M", "L", "T"})
        assertTrue(s, etsi(m, javax.swing.JLabel.class, s) != null);
      String[][] pii = piiRivit(p, true);
      assertEquals(1, pii.length);
      Map<String, Double> eksponentit = new HashMap<>();
      // The column header is the quantity's symbol, so exponents are checked by symbol rather than
      // by column order.
      for (int j = 0; j < 4; j++) eksponentit.put(otsikko(p, j), Double.parseDouble(pii[0][j]));
      assertEquals(1, eksponentit.get("t"), 1e-9);
      assertEquals(0, eksponentit.get("m"), 1e-9);
      assertEquals(-0.5, eksponentit.get("l"), 1e-9);
      assertEquals(0.5, eksponentit.get("g"), 1e-9);
    });

    // Ratkaistavalta puuttuu dimensiorivi: sen rivi jää nolliksi kuten muidenkin.
    List<String> rivit = Files.readAllLines(Paths.get("data", "dimensiot.dat"));
    rivit.remove("1|1|0 0 1");
    Files.write(Paths.get("data", "dimensiot.dat"), rivit);
    // Even with that row gone, a result panel still appears.
    assertNotNull(laske(avaa(false), "Mekaniikka", "jaksonaika", "massa", "pituus"));
  }

  @Test
  public void tallennettuPiilukuNaytetaanEnsinJaMuutLasketaan() throws Exception {
    JFramePerus f = avaa(false);
    // Five quantities over M, L, T give two groups.
    JPanelPii p = laske(f, "Virtausmekaniikka", "vastusvoima",
        "nopeus", "tiheys", "viskositeetti", "halkaisija");
    edt(() -> {
      String[][] pii = piiRivit(p, true);
      assertEquals(2, pii.length);
      // The stored group's name fills column 5, after the five exponents.
      assertEquals("Reynoldsin luku  Re", pii[0][5]);
      double[] re = luvut(pii[0], 5);
      double[] toinen = luvut(pii[1], 5);
      int f5 = -1;
      for (int j = 0; j < 5; j++) if (otsikko(p, j).equals("F")) f5 = j;
      // The stored Reynolds number leaves out the force; the second group must contain it.
      assertEquals(0, re[f5], 1e-9);
      assertNotEquals(0, toinen[f5], 1e-9);
      // Dimensiomatriisin arvot: ensimmäinen tekstikenttä on tyhjä kulma.
      List<JTextField> kentat = kaikki(etsi(f.getContentPane(), JPanelMatriisi.class, null),
          JTextField.class);
      for (int k = 0; k < 3; k++) {
        double summa = 0;
        for (int i = 0; i < 5; i++)
          summa += toinen[i] * Double.parseDouble(kentat.get(1 + i * 3 + k).getText());
        assertEquals(0, summa, 1e-9);
      }
    });
  }
}
