/*
 * Starts AppletDA the way a browser would, with a stub whose code and document base is the project
 * folder, and clicks Käynnistä to open the main frame. It checks that the frame reads the shipped
 * topics and runs in applet mode. It then adds a topic and compares every file in data/, byte for
 * byte, before and after. The menu gains the topic, but nothing on disk changes.
 */
package solvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Applettikäynnistys lukee tiedostot koodikannasta eikä kirjoita data/:aan. */
public class AppletTest extends Testipohja {

  /**
   * Maps each file name directly under data/ to its bytes. Subfolders are not entered.
   */
  private static Map<String, byte[]> sisallot() throws Exception {
    Map<String, byte[]> m = new HashMap<>();
    for (File f : new File("data").listFiles()) m.put(f.getName(), Files.readAllBytes(f.toPath()));
    return m;
  }

  @Test
  public void kaynnistaAvaaAppletinIkkunanEikaTallenna() throws Exception {
    // The canonical folder URL lets the applet's relative data paths resolve to the shipped files.
    URL kansio = new File(".").getCanonicalFile().toURI().toURL();
    // A one-slot array lets the lambda running on the event thread hand back the applet.
    AppletDA[] a = new AppletDA[1];
    edt(() -> {
      a[0] = new AppletDA();
      a[0].setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return kansio; }
        public URL getCodeBase() { return kansio; }
        public String getParameter(String nimi) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int leveys, int korkeus) { }
      });
      a[0].init();
    });
    // The click is queued rather than awaited; odota then polls until the frame shows.
    myohemmin(() -> nappi(a[0].getContentPane(), "Käynnistä").doClick());
    JFramePerus f = odota(JFramePerus.class);
    assertEquals(Arrays.asList("Mekaniikka", "Virtausmekaniikka"),
        kohdat(f, "Uusi matriisi", "Valmiit suureet"));
    // In applet mode the Ohje item is present but disabled.
    assertFalse(valikko(f, "Ohje", "Ohje").isEnabled());

    // Taken after startup, so only what the topic dialog might write is compared.
    Map<String, byte[]> ennen = sisallot();
    klikkaa(f, "Muokkaa", "Suureita", "Uusi aihe");
    JDialogLisaaAihe d = odota(JDialogLisaaAihe.class);
    edt(() -> {
      d.textFieldNimi.setText("Lämpöoppi");
      nappi(d, "MLT").setSelected(true);
    });
    myohemmin(() -> d.getJButtonOK().doClick());
    odota(JDialogLisaaSuure.class);
    assertNotNull(valikko(f, "Uusi matriisi", "Valmiit suureet", "Lämpöoppi"));
    Map<String, byte[]> jalkeen = sisallot();
    // Equal name sets and equal contents mean that adding Lämpöoppi wrote nothing to data/, even
    // though the menu shows it.
    assertEquals(ennen.keySet(), jalkeen.keySet());
    for (String nimi : ennen.keySet()) assertArrayEquals(nimi, ennen.get(nimi), jalkeen.get(nimi));
  }
}
