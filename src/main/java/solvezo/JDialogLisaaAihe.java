/*
 * Dialog for entering a new topic: a name text field plus a scrollable JPanelPerussuureet list
 * built from the given symbol and name pairs. The dialog attaches no listeners itself. Callers
 * take the Uusi, OK and Peruuta buttons through the getters and attach their own handlers. They
 * then read the result through getNimi and getPerussuureet. lisaa lets the caller append an entry
 * to the list while the dialog is open.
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
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog uuden aiheen lisäämiseksi.
 */
public class JDialogLisaaAihe extends JDialog {
  /**
   * Fixed size in pixels; jbInit also uses it to centre the dialog on screen.
   */
  private int w = 400;
  private int h = 320;
  FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT);
  FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT, 30, 0);
  BorderLayout borderLayout1 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout(2, 1);
  JPanel jPanelValinta = new JPanel(borderLayout1);
  JPanel jPanelValintaPS = new JPanel();
  JPanel jPanelOK = new JPanel(flowLayout1);
  Border border;
  JLabel jLabelNimi = new JLabel("Nimi");
  JLabel jLabelSuure = new JLabel("Perussuurejärjestelmä");
  JButton jButtonUusi = new JButton("Uusi");
  JTextField textFieldNimi = new JTextField(15);
  JButton jButtonOK = new JButton("OK");
  JButton jButtonPeruuta = new JButton("Peruuta");
  JPanel jPanel1 = new JPanel(flowLayout2);
  JPanel jPanel2 = new JPanel(flowLayout2);
  JPanel jPanel3 = new JPanel(gridLayout1);
  JPanel jPanel4 = new JPanel(flowLayout2);
  JScrollPane scrollPS;
  private JPanelPerussuureet panelPS;

  /**
   * Konstruktori.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param modal onko dialogin oltava modaali (true/false)
   * @param ps lista perussuureiden symboleista ja nimistä
   */
  public JDialogLisaaAihe(Frame frame, String title, boolean modal, String[][] ps) {
    super(frame, title, modal);
    try {
      // Exceptions while building the layout are only printed, so the dialog may appear partly
      // built.
      jbInit(ps);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Apurakentaja modaalille dialogille.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param ps lista perussuureiden symboleista ja nimistä
   */
  public JDialogLisaaAihe(Frame frame, String title, String[][] ps) {
    // Same as the main constructor with modal set to true.
    this(frame, title, true, ps);
  }

  private void jbInit(String[][] ps) throws Exception {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centring example on a 1920x1080 screen: x = (1920-400)/2 = 760, y = (1080-320)/2 = 380. A
    // screen smaller than the dialog gives a negative offset.
    int x = (dim.width - w) / 2;
    int y = (dim.height -h) / 2;
    this.setLocation(x, y);
    this.setSize(w, h);
    this.setResizable(false);

    border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
    TitledBorder titledBorder = new TitledBorder(border, "Syötä aiheen tiedot");
    this.getContentPane().add(jPanelValinta, BorderLayout.NORTH);
    this.getContentPane().add(jPanelOK, BorderLayout.SOUTH);
    jPanelValinta.setBorder(titledBorder);

    // Peruuta is added before OK, so in this right-aligned row OK ends up rightmost.
    jPanelOK.add(jButtonPeruuta, null);
    jPanelOK.add(jButtonOK, null);

    jPanelValinta.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jPanel1);
    jPanel3.add(jPanel2);
    jPanel1.add(jLabelNimi);
    jPanel1.add(textFieldNimi);
    jPanel2.add(jLabelSuure);
    jPanel2.add(jButtonUusi);
    // Built with the flag true, the same setting JDialogLisaaPerus uses for its removal list, and
    // read back as an array through getPerussuureet.
    panelPS = new JPanelPerussuureet(ps, true);
    scrollPS = new JScrollPane(panelPS);
    scrollPS.setToolTipText("Valitse aiheelle perussuurejärjestelmä(t)");
    // Sets only the preferred size; longer lists scroll inside this 120x130 area.
    scrollPS.setPreferredSize(new Dimension(120, 130));
    jButtonUusi.setToolTipText("Luo uusi perussuurejärjestelmä");
    jPanelValinta.add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(scrollPS);
  }

  /**
   * The dialog registers no handler on these buttons; the caller must add its own.
   */
  JButton getJButtonUusi() {
    return jButtonUusi;
  }

  JButton getJButtonOK() {
    return jButtonOK;
  }

  JButton getJButtonPeruuta() {
    return jButtonPeruuta;
  }

  /**
   * Returns the text exactly as typed, without trimming, so it may be empty.
   */
  String getNimi() {
    return textFieldNimi.getText();
  }

  /**
   * Read from the panel at the time of the call, so it reflects the current selection.
   */
  Object[] getPerussuureet() {
    return panelPS.getPerussuureet();
  }

  /**
   * Lets the caller put an entry created through the Uusi button into the open list.
   */
  void lisaa(String symbolit, String nimet) {
    panelPS.lisaa(symbolit, nimet);
  }

}
