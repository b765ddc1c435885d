/*
 * Shared base for the Swing tests. Before each test, data/ in the working folder is replaced by a
 * fresh copy of the folder named by the data.lahde system property; after it, every window is
 * disposed. Helpers run code on the event thread, either waiting or queued, and poll for windows
 * and message boxes. They walk the component tree to find buttons, labels, fields and menu items
 * by text, and read result panels back as strings.
 */
package solvezo;

import ixneria.Ixneria;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Yhteinen pohja Swing-testeille: jokainen testi saa työhakemistoonsa tuoreen kopion data/:sta,
 * ja apumetodit käyttävät ohjelman ikkunoita niin kuin käyttäjä.
 */
public abstract class Testipohja {

  /**
   * Needs data.lahde to name a readable folder; files are copied flat, without subfolders.
   */
  @Before
  public void kopioiData() throws Exception {
    File kohde = new File("data");
    poista(kohde);
    kohde.mkdirs();
    for (File f : new File(System.getProperty("data.lahde")).listFiles())
      Files.copy(f.toPath(), new File(kohde, f.getName()).toPath());
  }

  /**
   * Disposing leftovers keeps odota and viesti from finding windows of an earlier test.
   */
  @After
  public void suljeIkkunat() throws Exception {
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /**
   * Children go first because a folder must be empty to delete. For a plain file, listFiles gives
   * null. The result of delete is not checked.
   */
  static void poista(File f) {
    File[] lapset = f.listFiles();
    if (lapset != null) for (File l : lapset) poista(l);
    f.delete();
  }

  /**
   * Like Runnable, but allowed to throw checked exceptions.
   */
  interface Toimi { void aja() throws Exception; }

  /** Ajaa tapahtumasäikeessä ja odottaa; modaalin dialogin avaava toiminto kuuluu myohemmin-metodille. */
  static void edt(Toimi t) throws Exception {
    // A checked exception caught on the event thread is rethrown here on the test thread. Errors
    // such as AssertionError are not caught; invokeAndWait reports them wrapped in
    // InvocationTargetException.
    Exception[] virhe = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try { t.aja(); } catch (Exception e) { virhe[0] = e; }
    });
    if (virhe[0] != null) throw virhe[0];
  }

  /**
   * Returns at once, so a click that opens a modal dialog does not block the test thread.
   */
  static void myohemmin(Runnable r) {
    SwingUtilities.invokeLater(r);
  }

  /**
   * A fresh read shows what is on disk, not the state held by the frame.
   */
  static Ixneria lue() throws Exception {
    Ixneria da = new Ixneria();
    da.lueTiedostot();
    return da;
  }

  /**
   * The files are read on the test thread and the frame is built on the event thread. The applet
   * flag goes straight to the constructor.
   */
  static JFramePerus avaa(boolean applet) throws Exception {
    Ixneria da = lue();
    JFramePerus[] f = new JFramePerus[1];
    edt(() -> f[0] = new JFramePerus(da, applet));
    return f[0];
  }

  /** Odottaa, kunnes annetun luokan ikkuna näkyy, ja palauttaa sen. */
  static <T extends Window> T odota(Class<T> luokka) throws Exception {
    // Up to 200 polls 50 ms apart, about 10 seconds. If several windows match, the last one in
    // getWindows wins.
    for (int k = 0; k < 200; k++) {
      Window[] loytyi = new Window[1];
      edt(() -> {
        for (Window w : Window.getWindows())
          if (luokka.isInstance(w) && w.isShowing()) loytyi[0] = w;
      });
      if (loytyi[0] != null) return luokka.cast(loytyi[0]);
      Thread.sleep(50);
    }
    throw new AssertionError("Ikkuna ei avautunut: " + luokka.getSimpleName());
  }

  /**
   * Odottaa JOptionPane-ikkunaa ja palauttaa "otsikko: viesti". Vastaus on painettavan napin
   * teksti; null sulkee ikkunan.
   */
  static String viesti(String vastaus) throws Exception {
    // Handles only the first showing window that contains a JOptionPane on each poll. That window
    // must be a JDialog; an empty title yields ": message". The answer is clicked by its text,
    // e.g. Kyllä or Ei.
    for (int k = 0; k < 200; k++) {
      String[] teksti = new String[1];
      edt(() -> {
        for (Window w : Window.getWindows()) {
          JOptionPane p = w.isShowing() ? etsi(w, JOptionPane.class, null) : null;
          if (p == null || teksti[0] != null) continue;
          teksti[0] = ((JDialog) w).getTitle() + ": " + p.getMessage();
          if (vastaus == null) w.dispose();
          else nappi(w, vastaus).doClick();
        }
      });
      if (teksti[0] != null) return teksti[0];
      Thread.sleep(50);
    }
    throw new AssertionError("Viestiä ei näytetty");
  }

  /**
   * Depth-first, each component before its children, so the order follows the container tree.
   * Swing components are containers, so buttons and fields are searched inside too.
   */
  static <T extends Component> List<T> kaikki(Container c, Class<T> luokka) {
    List<T> l = new ArrayList<>();
    for (Component o : c.getComponents()) {
      if (luokka.isInstance(o)) l.add(luokka.cast(o));
      if (o instanceof Container) l.addAll(kaikki((Container) o, luokka));
    }
    return l;
  }

  /** Ensimmäinen komponentti, jonka teksti tai toimintokomento on annettu (null: mikä tahansa). */
  static <T extends Component> T etsi(Container c, Class<T> luokka, String teksti) {
    for (T o : kaikki(c, luokka)) {
      if (teksti == null) return o;
      if (o instanceof AbstractButton && (teksti.equals(((AbstractButton) o).getText())
          || teksti.equals(((AbstractButton) o).getActionCommand()))) return o;
      if (o instanceof JLabel && teksti.equals(((JLabel) o).getText())) return o;
    }
    return null;
  }

  static AbstractButton nappi(Container c, String teksti) {
    return etsi(c, AbstractButton.class, teksti);
  }

  /** Valikkokohta polun mukaan, esim. "Muokkaa", "Suureita", "Uusi aihe"; null, jos puuttuu. */
  static JMenuItem valikko(JFramePerus f, String... polku) {
    JMenuBar palkki = f.getJMenuBar();
    JMenuItem kohta = null;
    for (int i = 0; i < palkki.getMenuCount(); i++)
      if (palkki.getMenu(i).getText().equals(polku[0])) kohta = palkki.getMenu(i);
    for (int k = 1; k < polku.length && kohta != null; k++) {
      JMenu valikko = (JMenu) kohta;
      kohta = null;
      for (Component c : valikko.getMenuComponents())
        if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(polku[k])) kohta = (JMenuItem) c;
    }
    return kohta;
  }

  /** Valikon kohtien tekstit järjestyksessä. */
  static List<String> kohdat(JFramePerus f, String... polku) {
    List<String> l = new ArrayList<>();
    for (Component c : ((JMenu) valikko(f, polku)).getMenuComponents())
      if (c instanceof JMenuItem) l.add(((JMenuItem) c).getText());
    return l;
  }

  /**
   * Queued, since a menu item may open a modal dialog.
   */
  static void klikkaa(JFramePerus f, String... polku) {
    myohemmin(() -> valikko(f, polku).doClick());
  }

  /** Suureen rivi dialogissa: rasti valintaruutuun ja/tai ratkaistavaksi merkintä. */
  static JPanel rivi(Container c, String nimi) {
    for (JLabel l : kaikki(c, JLabel.class))
      if (l.getText().replace("<html>", "").startsWith(nimi + " ")) return (JPanel) l.getParent();
    return null;
  }

  /**
   * The row must exist. Ticking uses setSelected, which fires no action; marking uses doClick,
   * which runs the listeners.
   */
  static void valitse(Container c, String nimi, boolean rasti, boolean ratkaise) {
    JPanel r = rivi(c, nimi);
    if (rasti) etsi(r, JCheckBox.class, null).setSelected(true);
    if (ratkaise) etsi(r, JRadioButton.class, null).doClick();
  }

  /** Täyttää säiliön tekstikentät järjestyksessä. */
  static void tayta(Container c, String... arvot) {
    List<JTextField> kentat = kaikki(c, JTextField.class);
    for (int i = 0; i < arvot.length; i++) kentat.get(i).setText(arvot[i]);
  }

  /** Piilukupaneelin sarakkeen otsikko (suureen symboli). */
  static String otsikko(JPanelPii p, int sarake) {
    return ((JLabel) ((JPanel) p.getComponent(sarake)).getComponent(0)).getText().trim();
  }

  /** Piilukupaneelin rivit; otsikot ohitetaan, jos paneelissa on ne. Puuttuva solu on null. */
  static String[][] piiRivit(JPanelPii p, boolean otsikot) {
    int alku = otsikot ? 1 : 0;
    int rivit = 0;
    for (Component s : p.getComponents())
      rivit = Math.max(rivit, ((JComponent) s).getComponentCount() - alku);
    String[][] pii = new String[rivit][p.getComponentCount()];
    for (int j = 0; j < p.getComponentCount(); j++) {
      JPanel s = (JPanel) p.getComponent(j);
      for (int i = 0; i + alku < s.getComponentCount(); i++)
        pii[i][j] = ((JLabel) s.getComponent(i + alku)).getText().trim();
    }
    return pii;
  }
}
