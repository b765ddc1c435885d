/*
 * Applet showing a single start button. Pressing it opens five data files relative to the applet's
 * code base and hands the streams, in one array, to a new Ixneria through lueTiedostotWWW. It then
 * builds a JFramePerus with that instance. init builds the UI through jbInit, whose listener is a
 * separate adapter class that calls back jButtonKaynnista_actionPerformed. start, stop and destroy
 * do nothing.
 */
package solvezo;

import ixneria.Ixneria;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;

public class AppletDA extends JApplet {
  /** Onko sovellus ns. itsenäinen vai appletti. */
  private boolean isStandalone = false;
  private JButton jButtonKaynnista = new JButton("Käynnistä");

  /*
   * Palautta kutsuobjektin appletille parametrina syötetyn
   * merkkijonon arvon; jos parametri ei ole kelvollinen,
   * palautetaan oletusarvo (annettu parametri).
   */
  public String getParameter(String key, String def) {
    // When isStandalone is true, the value comes from the system property of the same name.
    // Otherwise the applet parameter is used, and def is returned only when that parameter is
    // null.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  public void init() {
    try {
      // Exceptions while building the UI are only printed, so the applet still starts, possibly
      // without its button.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    jButtonKaynnista.addActionListener(new AppletDA_jButtonKaynnista_actionAdapter(this));
    setSize(new Dimension(100, 28));
    this.setBackground(Color.white);
    this.getContentPane().add(jButtonKaynnista, BorderLayout.SOUTH);
  }

  public void start() {
    // Sovelluksen toiminnan aloituskohta
  }

  public void stop() {
    // Kutsutaan kun applettiä käytetään selaimessa ja käyttäjä
    // siirtyy sivulta pois.
  }

  public void destroy() {
    // Kutsutaan, kun applettiin ei enää viitata ja voidaan
    // vapauttaa resurssit.
  }

  public String getAppletInfo() {
    return "Applet Information";
  }

  public String[][] getParameterInfo() {
    return null;
  }

  void jButtonKaynnista_actionPerformed(ActionEvent e) {
    URL tiedosto = null;
    String[] nimet = {"data/aiheet.dat", "data/dimensiot.dat",
                     "data/perussuureet.dat", "data/piiluvut.dat",
                     "data/suureet.dat"};
    // One stream per name, in the order of nimet. If an open fails, the error message is shown in
    // a dialog, the entry stays null and the loop goes on. The whole array is still passed to
    // lueTiedostotWWW.
    InputStream[] in = new InputStream[nimet.length];
    for (int i=0; i<in.length; i++) {
      try {
        // Resolved against getCodeBase(): for a code base directory X the first file is
        // X/data/aiheet.dat.
        tiedosto = new URL(getCodeBase(), nimet[i]);
      }
      catch (MalformedURLException ex1) {}
      try {
        in[i] = tiedosto.openStream();
      }
      catch (IOException ex3) {
        JOptionPane.showMessageDialog(this, ex3.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
      }
      catch (Exception ex) {
        JOptionPane.showMessageDialog(this, ex.getMessage(), "Virhe2", JOptionPane.ERROR_MESSAGE);
      }
    }
    Ixneria da = new Ixneria();
    try {
      da.lueTiedostotWWW(in);
    }
    catch (FileNotFoundException ex4) {
    }

    // Built only after lueTiedostotWWW has returned, with the same Ixneria instance.
    new JFramePerus(da, true);
  }
}
