/*
 * Dialog with two lists side by side for one topic, identified by idAihe. The left list holds
 * systems that can be added, read back as one value through getPerussuureUusi. The right list
 * holds systems to remove, read back as an array through getPerussuureetPoista. Each side has its
 * own OK button, and the left side also has Uusi. The bottom row holds Peruuta and a general OK.
 * No listeners are attached here: callers fetch the buttons through the getters and wire them.
 * lisaaUusi, poistaUusi and poistaPoista let the caller update the lists while the dialog stays
 * open.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialogi perussuurejärjestelmän lisäämiseksi ja/tai poistamiseksi
 * valitulta aiheelta.
 */
public class JDialogLisaaPerus extends JDialog {
  private int w = 400;
  private int h = 300;
  private FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT);
  /**
   * One instance serves jPanel2 and jPanel4 to jPanel8, so changing its alignment or gaps affects
   * all six rows.
   */
  private FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT, 20, 0);
  /**
   * Two equal columns: the add side (jPanel1) and then the remove side (jPanel3), in the order
   * they are added.
   */
  private GridLayout gridLayout = new GridLayout(1, 2);
  private BorderLayout borderLayout = new BorderLayout();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JPanel jPanelValinta = new JPanel(gridLayout);
  private JPanel jPanelOK = new JPanel(flowLayout1);
  private Border border;
  private JLabel jLabelLisaa = new JLabel("Lisää");
  private JLabel jLabelPoista = new JLabel("Poista");
  private JButton jButtonUusi = new JButton("Uusi");
  private JButton jButtonOKUusi = new JButton("OK");
  private JButton jButtonOKPoista = new JButton("OK");
  private JButton jButtonOK = new JButton("OK");
  private JButton jButtonPeruuta = new JButton("Peruuta");
  private JPanel jPanel1 = new JPanel(borderLayout);
  private JPanel jPanel2 = new JPanel(flowLayout2);
  private JPanel jPanel3 = new JPanel(borderLayout2);
  private JPanel jPanel4 = new JPanel(flowLayout2);
  private JPanel jPanel5 = new JPanel(flowLayout2);
  private JPanel jPanel6 = new JPanel(flowLayout2);
  private JPanel jPanel7 = new JPanel(flowLayout2);
  private JPanel jPanel8 = new JPanel(flowLayout2);
  private JScrollPane scrollPUusi;
  private JScrollPane scrollPPoista;
  private JPanelPerussuureet panelPSUusi;
  private JPanelPerussuureet panelPSPoista;
  /**
   * Topic id from the constructor, never changed here; handlers read it back through getIdAihe.
   */
  private int idAihe;

  /**
   * Konstruktori.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param modal onko dialogin oltava modaali (true/false)
   * @param psUusi lista lisättävistä perussuureista
   * @param psPoista lista poistettavista perussuureista
   * @param idAihe aiheen id, jolta suure lisätään/poistetaan
   */
  public JDialogLisaaPerus(Frame frame, String title, boolean modal, String[][] psUusi,
      String[][] psPoista, int idAihe) {
    super(frame, title, modal);
    // Stored before jbInit, so it is set even if building the layout throws.
    this.idAihe = idAihe;
    try {
      jbInit(psUusi, psPoista);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Apurakentaja modaalille dialogille.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param psUusi lista lisättävistä perussuureista
   * @param psPoista lista poistettavista perussuureista
   * @param idAihe aiheen id, jolta suure lisätään/poistetaan
   */
  public JDialogLisaaPerus(Frame frame, String title, String[][] psUusi,
      String[][] psPoista, int idAihe) {
    // Same as the main constructor with modal set to true.
    this(frame, title, true, psUusi, psPoista, idAihe);
  }

  private void jbInit(String[][] psUusi,
      String[][] psPoista) throws Exception {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centring example on a 1920x1080 screen: x = (1920-400)/2 = 760, y = (1080-300)/2 = 390.
    int x = (dim.width - w) / 2;
    int y = (dim.height - h) / 2;
    this.setLocation(x, y);
    this.setSize(w, h);
    this.setResizable(false);
    border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
    TitledBorder titledBorder = new TitledBorder(border, "Lisää/poista perussuurejärjestelmä");
    this.getContentPane().add(jPanelValinta, BorderLayout.NORTH);
    this.getContentPane().add(jPanelOK, BorderLayout.SOUTH);
    jPanelValinta.setBorder(titledBorder);
    jPanelOK.add(jButtonPeruuta, null);
    jPanelOK.add(jButtonOK, null);
    //lisäysvalinnat
    panelPSUusi = new JPanelPerussuureet(psUusi, false);
    // The add list is built with the flag false and read back through getPerussuure as a single
    // String. The remove list uses true, and getPerussuureet returns an array.
    scrollPUusi = new JScrollPane(panelPSUusi);
    scrollPUusi.setPreferredSize(new Dimension(120, 130));
    jLabelLisaa.setToolTipText("Valitse lisättävä perussuurejärjestelmä listasta");
    jLabelPoista.setToolTipText("Valitse poistettava perussuurejärjestelmä listasta");
    jButtonUusi.setToolTipText("Luo uusi perussuurejärjestelmä");
    //poistovalinnat
    panelPSPoista = new JPanelPerussuureet(psPoista, true);
    scrollPPoista = new JScrollPane(panelPSPoista);
    scrollPPoista.setPreferredSize(new Dimension(120, 130));
    //layout
    jPanelValinta.add(jPanel1);
    jPanelValinta.add(jPanel3);
    jPanel1.add(jPanel4, BorderLayout.NORTH);
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    jPanel1.add(jPanel6, BorderLayout.SOUTH);
    jPanel3.add(jPanel8, BorderLayout.NORTH);
    jPanel3.add(jPanel5, BorderLayout.CENTER);
    jPanel3.add(jPanel7, BorderLayout.SOUTH);

    jPanel4.add(jLabelLisaa);
    // OKUusi is added before Uusi, so in this left-aligned row the OK button comes first.
    jPanel6.add(jButtonOKUusi);
    jPanel6.add(jButtonUusi);
    jPanel2.add(scrollPUusi);
    jPanel5.add(scrollPPoista);
    jPanel7.add(jButtonOKPoista);
    jPanel8.add(jLabelPoista);
    // Lays out the components just added, so the dialog shows them correctly when it becomes
    // visible.
    this.validate();
  }

  JButton getJButtonUusi() {
    return jButtonUusi;
  }

  /**
   * OK button of the add column. getJButtonOKPoista is the one in the remove column, and
   * getJButtonOK is the bottom one beside Peruuta.
   */
  JButton getJButtonOKUusi() {
    return jButtonOKUusi;
  }

  JButton getJButtonOKPoista() {
    return jButtonOKPoista;
  }

  JButton getJButtonPeruuta() {
    return jButtonPeruuta;
  }

  JButton getJButtonOK() {
    return jButtonOK;
  }

  /**
   * Returns the topic id unchanged, so a handler knows which topic to change.
   */
  int getIdAihe() {
    return idAihe;
  }

  /**
   * Read from the add list at call time; the result depends on its current selection.
   */
  String getPerussuureUusi() {
    return panelPSUusi.getPerussuure();
  }

  Object[] getPerussuureetPoista() {
    return panelPSPoista.getPerussuureet();
  }

  /**
   * Changes only the add list; the caller must update the remove list separately with
   * poistaPoista.
   */
  void lisaaUusi(String symbolit, String nimet) {
    panelPSUusi.lisaa(symbolit, nimet);
  }

  /**
   * Takes a symbol string in the same form as lisaaUusi's first argument; the matching happens
   * inside JPanelPerussuureet.
   */
  void poistaUusi(String symbolit) {
    panelPSUusi.poista(symbolit);
  }

  /**
   * Removes from the remove list only, which lets the caller move an entry back to the add side
   * together with lisaaUusi.
   */
  void poistaPoista(String symbolit) {
    panelPSPoista.poista(symbolit);
  }

}
