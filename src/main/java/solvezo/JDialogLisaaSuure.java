package solvezo;

import ixneria.Dimensio;
import ixneria.Suure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialogi uuden suureen luomiseksi ja/tai olemassa olevan suureen
 * poistamiseksi.
 */
public class JDialogLisaaSuure extends JDialog {
  private int w = 600;
  private int h = 450;
  private Border border;
  private TitledBorder titledBorder;
  private JButton jButtonOK = new JButton("OK");
  private JButton jButtonPeruuta = new JButton("Peruuta");
  private FlowLayout flowLayoutOikea = new FlowLayout(FlowLayout.RIGHT);
  private FlowLayout flowLayoutVasen = new FlowLayout(FlowLayout.LEFT);
  /**
   * Zero rows means any number of rows in a single column. This one instance serves both the
   * button column and the list of quantities.
   */
  private GridLayout gridLayout1 = new GridLayout(0, 1);
  private JPanel jPanelValinta = new JPanel();
  private JPanel jPanelOK = new JPanel(flowLayoutOikea);
  private JPanel jPanelButtons = new JPanel(gridLayout1);
  private JPanel jPanelEast = new JPanel();
  private JPanel jPanelSuureet = new JPanel(gridLayout1);
  /**
   * Wraps the list panel so that a long list of quantities scrolls inside the fixed 450x350 area.
   */
  private JScrollPane scrollPane = new JScrollPane(jPanelSuureet);
  private JButton jButtonUusi = new JButton("Uusi");
  /**
   * Empty labels act as spacers between the buttons in the single-column grid.
   */
  private JLabel labelTyhja = new JLabel();
  private JButton jButtonPoista = new JButton("Poista");
  private JLabel labelTyhja2 = new JLabel();
  private JButton jButtonPoistaAihe = new JButton("Poista aihe");
  private int idAihe;
  /**
   * Collects new objects passed to lisaa(Suure) and lisaa(Dimensio). The getters return these same
   * vectors, so callers see and share later additions.
   */
  private Vector uudetSuureet = new Vector();
  private Vector uudetDimensiot = new Vector();

  /**
   * Konstruktori.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param modal onko dialogin oltava modaali (true/false)
   * @param idAihe aiheen id, jolla suuretta ollaan muokkaamassa
   */
  public JDialogLisaaSuure(Frame frame, String title, boolean modal, int idAihe) {
    // An exception from jbInit is only printed, so the dialog may be shown with only part of its
    // contents.
    super(frame, title, modal);
    this.idAihe = idAihe;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Apurakentaja modaalille dialogille.
   * @param frame dialogia kutsuva ikkuna
   * @param title dialogin otsikko
   * @param idAihe aiheen id, jolla suuretta ollaan muokkaamassa
   */
  public JDialogLisaaSuure(Frame frame, String title, int idAihe) {
    this(frame, title, true, idAihe);
  }

  private void jbInit() throws Exception {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog. On a 1024x768 screen x = (1024 - 600) / 2 = 212 and y = (768 - 450) / 2
    // = 159.
    int x = (dim.width - w) / 2;
    int y = (dim.height -h) / 2;
    this.setLocation(x, y);
    this.setSize(w, h);
    this.setResizable(false);
    border = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(134, 134, 134));
    titledBorder = new TitledBorder(border, "Valmiit suureet");
    jPanelValinta.setBorder(titledBorder);

    this.setResizable(false);
    getContentPane().setBackground(Color.lightGray);

    getContentPane().add(jPanelValinta, BorderLayout.CENTER);
    getContentPane().add(jPanelOK, BorderLayout.SOUTH);
    getContentPane().add(jPanelEast, BorderLayout.EAST);
    jPanelValinta.add(scrollPane);
    scrollPane.setPreferredSize(new Dimension(450, 350));
    jPanelEast.add(jPanelButtons);
    jPanelButtons.add(jButtonUusi);
    jPanelButtons.add(labelTyhja);
    jPanelButtons.add(jButtonPoista);
    jPanelButtons.add(labelTyhja2);
    jPanelButtons.add(jButtonPoistaAihe);
    jButtonUusi.setToolTipText("Lisää uusi suure");
    jButtonPoista.setToolTipText("Poista valitut suureet");
    jButtonPoistaAihe.setToolTipText("Poista koko aihe");
    jPanelOK.setBackground(Color.lightGray);
    jPanelOK.add(jButtonPeruuta, null);
    jPanelOK.add(jButtonOK, null);
  }

  public JButton getJButtonUusi() {
    return jButtonUusi;
  }

  public JButton getJButtonPoista() {
    return jButtonPoista;
  }

  public JButton getJButtonPoistaAihe() {
    return jButtonPoistaAihe;
  }

  public JButton getJButtonOK() {
    return jButtonOK;
  }

  public JButton getJButtonPeruuta() {
    return jButtonPeruuta;
  }

  public int getIdAihe() {
    return idAihe;
  }

  /**
   * Palautta uusien suureiden oliot.
   * @return uudet suureet vektorina.
   */
  public Vector getUudetSuureet() {
    return uudetSuureet;
  }

  /**
   * Palauttaa uusien suureiden dimensiot.
   * @return uudet dimensiot vektorina.
   */
  public Vector getUudetDimensiot() {
    return uudetDimensiot;
  }

  /**
   * Palauttaa suureiden tunnukset, jotka on valittu.
   * @return valittut suureiden tunnukset.
   */
  public Vector getValitut() {
    // Each row's first component must be its checkbox, which is how lisaa(String, String, int)
    // builds rows. Returns the selected ids as strings in list order, or an empty vector when
    // nothing is ticked.
    Vector valitut = new Vector();
    int lkm = jPanelSuureet.getComponentCount();
    JPanel panel = null;
    for (int i=0; i<lkm; i++) {
      panel = (JPanel) jPanelSuureet.getComponent(i);
      JCheckBox checkbox = (JCheckBox) panel.getComponent(0);
      if (checkbox.isSelected())
        valitut.add(checkbox.getName());
    }
    return valitut;
  }

  /**
   * Metodi suureen lisäämiseksi listalle.
   */
  public void lisaa(String nimi, String symboli, int idSuure) {
    JCheckBox checkbox = new JCheckBox();
    // The id is stored as the checkbox name so that getValitut and poista can find the row. For
    // example, id 7 becomes "7".
    checkbox.setName("" + idSuure);
    JLabel label = new JLabel();
    JPanel panel = new JPanel(flowLayoutVasen);
    panel.add(checkbox);
    // A symbol longer than five characters makes the label text HTML. Shorter symbols are shown as
    // plain text.
    if (symboli.length() > 5)
      label.setText("<html>" + nimi + "  " + symboli + "</html>");
    else
      label.setText(nimi + "  " + symboli);
    panel.add(label);
    jPanelSuureet.add(panel);
    label.setFont(new Font("SansSerif", Font.PLAIN, 12));
  }

  /**
   * Metodi suureen poistamiseksi listalta. Parametrina annetaan suureen id.
   */
  public void poista(String idSuure) {
    // Removes only the first row whose id matches and then stops. An unknown id leaves the list
    // unchanged. A quantity added in this dialog is also dropped, with its dimensions, so OK does
    // not save it.
    for (int i=uudetSuureet.size()-1; i>=0; i--)
      if (idSuure.equals("" + ((Suure) uudetSuureet.get(i)).getIdSuure())) uudetSuureet.remove(i);
    for (int i=uudetDimensiot.size()-1; i>=0; i--)
      if (idSuure.equals("" + ((Dimensio) uudetDimensiot.get(i)).getIdSuure())) uudetDimensiot.remove(i);
    int lkm = jPanelSuureet.getComponentCount();
    JPanel panel = null;
    for (int i=0; i<lkm; i++) {
      panel = (JPanel) jPanelSuureet.getComponent(i);
      JCheckBox checkbox = (JCheckBox) panel.getComponent(0);
      if (checkbox.getName().equals(idSuure)) {
        jPanelSuureet.remove(i);
        jPanelSuureet.revalidate();
        jPanelSuureet.repaint();
        return;
      }
    }
  }

  /**
   * Lisää uusi suure.
   * @param suure lisättävä suure.
   */
  public void lisaa(Suure suure) {
    uudetSuureet.add(suure);
  }

  /**
   * Lisää uusi dimensio.
   * @param dim lisättävä dimensio.
   */
  public void lisaa(Dimensio dim) {
    uudetDimensiot.add(dim);
  }

}
