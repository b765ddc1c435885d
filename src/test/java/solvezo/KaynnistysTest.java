/*
 * Starts the program through main and through the JFramePerus constructor. It checks the title and
 * the menu tree built from the shipped topics, and what main does when data/ is missing. It also
 * covers the help window, the about message, and how Lopeta acts when the frame runs as an applet.
 */
package solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.text.Document;

import org.junit.Test;

/** Käynnistys, ohje, tiedot ja lopetus. */
public class KaynnistysTest extends Testipohja {

  @Test
  public void kaynnistysAvaaIkkunanAiheineen() throws Exception {
    JFramePerus.main(new String[0]);
    JFramePerus f = odota(JFramePerus.class);
    assertEquals("Dimensioanalyysikone", f.getTitle());
    // Items of the Uusi matriisi menu, in display order.
    assertEquals(Arrays.asList("Tyhjä", "Valmiit suureet", "Lopeta"), kohdat(f, "Uusi matriisi"));
    assertEquals(Arrays.asList("Mekaniikka", "Virtausmekaniikka"),
        kohdat(f, "Uusi matriisi", "Valmiit suureet"));
    assertEquals(Arrays.asList("Uusi aihe", "Mekaniikka", "Virtausmekaniikka"),
        kohdat(f, "Muokkaa", "Suureita"));
    assertEquals(Arrays.asList("Mekaniikka", "Virtausmekaniikka"),
        kohdat(f, "Muokkaa", "Perussuurejärjestelmiä"));
    assertEquals(Arrays.asList("Ohje", "Tietoa ohjelmasta"), kohdat(f, "Ohje"));
  }

  @Test
  public void ilmanDataaTulostaaEiLuettu() throws Exception {
    // Removes the fresh copy made by Testipohja, so the files cannot be read.
    poista(new File("data"));
    PrintStream vanha = System.out;
    ByteArrayOutputStream tuloste = new ByteArrayOutputStream();
    // Output is captured in UTF-8 and decoded the same way below. The finally block restores
    // System.out even if main throws, so later tests print normally.
    System.setOut(new PrintStream(tuloste, true, "UTF-8"));
    try {
      JFramePerus.main(new String[0]);
    } finally {
      System.setOut(vanha);
    }
    // Trimmed, the only output is this message.
    assertEquals("ei luettu", tuloste.toString("UTF-8").trim());
    // No window may be left showing after the failed read.
    for (Window w : Window.getWindows()) assertFalse(w.isShowing());
  }

  @Test
  public void ohjeNayttaaOhjesivun() throws Exception {
    JFramePerus f = avaa(false);
    // edt waits for the click to finish, so it only returns because the help window does not block
    // the event thread.
    edt(() -> valikko(f, "Ohje", "Ohje").doClick());
    JDialogOhje o = odota(JDialogOhje.class);
    // Reads the whole text of the help page from the editor pane's document.
    Document d = o.ePane.getDocument();
    String teksti = d.getText(0, d.getLength());
    assertTrue(teksti.contains("Valmiit suureet"));
    assertTrue(teksti.contains("Perussuurejärjestelmiä"));
  }

  @Test
  public void tietoaOhjelmastaNayttaaViestin() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Ohje", "Tietoa ohjelmasta");
    // viesti joins title and message, so the title is Tietoja ohjelmasta and the message begins
    // with the program name.
    assertTrue(viesti(null).startsWith("Tietoja ohjelmasta: Dimensioanalyysikone"));
  }

  @Test
  public void lopetaSulkeeVainIkkunanAppletissa() throws Exception {
    // Built in applet mode.
    JFramePerus f = avaa(true);
    edt(() -> valikko(f, "Uusi matriisi", "Lopeta").doClick());
    // After Lopeta the frame is no longer displayable, that is, it has been disposed, and the test
    // JVM keeps running.
    assertFalse(f.isDisplayable());
  }
}
