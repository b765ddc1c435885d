/*
 * Main window of a dimensional-analysis tool, built around one shared data object `da` that holds
 * subjects, quantities, base-quantity systems and dimensions. Pi numbers come from one of two
 * paths. The user types a matrix into `panelM` and presses the calculate button, or picks a ready
 * subject and its quantities, in which case `da` builds the matrix. The edit menus add or remove
 * subjects, quantities and base systems in `da` and, outside applet mode, write them back with
 * `tallennaTiedostot`. Each dialog is kept in a field when it opens, so the handler for its OK
 * button can read that same dialog later.
 */
package solvezo;

import ixneria.Aihe;
import ixneria.Dimensio;
import ixneria.Ixneria;
import ixneria.Matriisi;
import ixneria.Perussuure;
import ixneria.Suure;
import ixneria.Suureet;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Main window with the matrix pane on top, the calculate button in the middle and the pi numbers
 * below. Dialogs are made as actions need them. The adapter classes in their own files forward
 * events to the package-private handlers here.
 */
public class JFramePerus extends JFrame {

  /**
   * Starting window size, also used by jbInit to centre the window on the screen.
   */
  private int w = 800, h = 600;
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JMenuBar jMenuBar = new JMenuBar();
  private JMenu jMenuValikko = new JMenu("Uusi matriisi");
  private JMenuItem mItemUusi = new JMenuItem("Tyhjä");
  private JMenu jMenuValmiit = new JMenu("Valmiit suureet");
  private JMenuItem mItemLopeta = new JMenuItem("Lopeta");
  private JMenu jMenuLisaa = new JMenu("Muokkaa");
  private JMenu jMenuSuure = new JMenu("Suureita");
  private JMenuItem mItemUusiAihe = new JMenuItem("Uusi aihe");
  private JMenu jMenuPS = new JMenu("Perussuurejärjestelmiä");
  private JMenu jMenuOhje = new JMenu("Ohje");
  private JMenuItem mItemOhje = new JMenuItem("Ohje");
  private JMenuItem mItemTiedot = new JMenuItem("Tietoa ohjelmasta");
  private JButton jButtonLaske = new JButton("Laske piiluvut");
  private JPanel panel1 = new JPanel();
  private JPanel panel2 = new JPanel();
  private JScrollPane scrollPane1 = new JScrollPane(panel1);
  private JScrollPane scrollPane2 = new JScrollPane(panel2);
  private JPanelMatriisi panelM;
  private JPanelPii jPanelPii;
  /**
   * Created once and reused on every "Tyhjä" click; the other dialogs are built anew each time
   * they open.
   */
  private JDialogRivitSarakkeet jDialogRS = new JDialogRivitSarakkeet(this);
  /**
   * The dialog fields below hold the most recently opened dialog of each kind. Their OK and delete
   * handlers read back from the instance stored here.
   */
  private JDialogValmiit jDialogV;
  private JDialogLisaaAihe DialogLisaaA; // Uuden aiheen lisäys
  private JDialogLisaaSuure DialogLisaaS; // Suureiden lisäys ja poisto
  private JDialogSyotaSuure DialogSyotaS; // Uuden suureen tiedot
  private JDialogLisaaPerus DialogLisaaP; // Perussuurejärjestelmä
  private JDialogSyotaPerus DialogSyotaP; // Uuden perussuurej.tiedot 
  private JDialogSyotaDimensiot DialogSyotaD;
  private JDialogOhje DialogOhje;
  /**
   * Every handler reads or changes this one data object.
   */
  private Ixneria da;
  /**
   * When true, the window never calls System.exit, never saves files and disables the help item.
   */
  private boolean applet;
  
  public JFramePerus(Ixneria da, boolean applet) {
    this.da = da;
    this.applet = applet;
    // Exceptions from building the interface are printed, not rethrown, so the constructor can
    // return a half-built window.
    try {
      jbInit(); // käyttöliittymän alustus
    }
    catch(Exception e) { e.printStackTrace(); }
  }
  
  public JFramePerus(Ixneria da) {
    this(da, false);
  }
  
  public static void main(String[] args) {
    Ixneria da = new Ixneria();
    // Data files are loaded before any window exists; if a file is missing, nothing is shown and
    // main returns.
    try { da.lueTiedostot(); }
    catch(FileNotFoundException ex1) {
      System.out.println("ei luettu");
      return;
    }
    try {
      new JFramePerus(da);
    }
    catch(Exception ex) { System.out.println(ex.getMessage()); }
  }
  
  /**
   * Lays out the three rows, builds the menus (one item per subject in each of three menus) and
   * wires every listener, then shows the window.
   */
  private void jbInit() throws Exception {

    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window: on a 1920x1080 screen, x = (1920-800)/2 = 560 and y = (1080-600)/2 =
    // 240.
    int x = (dim.width - w) / 2;
    int y = (dim.height - h) / 2;
    this.setLocation(x, y);
    this.setSize(w, h);
    panel1.setMinimumSize(new Dimension(700, 90));
    panel2.setMinimumSize(new Dimension(700, 240));
    this.setTitle("Dimensioanalyysikone");
    this.addWindowListener(new JFramePerus_this_windowAdapter(this));
    this.setJMenuBar(jMenuBar);
    this.getContentPane().setLayout(gridBagLayout1);

    // Both scroll panes have a vertical weight of 0.5, so they share extra height equally. The
    // button row has weight 0 and no fill, so it keeps its natural size with 10-pixel gaps above
    // and below.
    this.getContentPane().add(scrollPane1, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.getContentPane().add(jButtonLaske, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
       , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    this.getContentPane().add(scrollPane2, new GridBagConstraints(0, 2, 1, 1, 0.4, 0.5
       , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    
    jMenuBar.add(jMenuValikko);
    jMenuBar.add(jMenuLisaa);
    jMenuBar.add(jMenuOhje);

    jMenuValikko.add(mItemUusi);
    jMenuValikko.add(jMenuValmiit);
    jMenuValikko.addSeparator();
    jMenuValikko.add(mItemLopeta);
    jMenuLisaa.add(jMenuSuure);
    jMenuLisaa.add(jMenuPS);
    jMenuSuure.add(mItemUusiAihe);
    jMenuSuure.addSeparator();

    // Each subject gets three items with the same text. Their handlers find the subject through
    // the action command, which for a JMenuItem defaults to its text.
    Vector aiheet = da.getAiheet();
    Iterator i = aiheet.iterator();
    while(i.hasNext()) {
      Aihe aihe = (Aihe)i.next();
      String nimi = aihe.getNimi();
      JMenuItem jM = new JMenuItem(nimi);
      JMenuItem jM2 = new JMenuItem(nimi);
      JMenuItem jM3 = new JMenuItem(nimi);
      jM.addActionListener(new  JFramePerus_jMenuValmiit_actionAdapter(this));
      jMenuValmiit.add(jM);
      jM2.addActionListener(new JFramePerus_jMenuLisaaSuure_actionAdapter(this));
      jMenuSuure.add(jM2);
      jM3.addActionListener(new JFramePerus_jMenuLisaaPerussuure_actionAdapter(this));
      jMenuPS.add(jM3);
    }
    jMenuOhje.add(mItemOhje);
    jMenuOhje.add(mItemTiedot);
    
    mItemUusi.addActionListener(new JFramePerus_jMenuItemUusi_actionAdapter(this));
    mItemLopeta.addActionListener(new JFramePerus_jMenuItemLopeta_actionAdapter(this));
    // "Uusi aihe" shares its adapter with the subject items; jMenuLisaaSuure_actionPerformed tells
    // them apart by comparing the command with that text.
    mItemUusiAihe.addActionListener(new JFramePerus_jMenuLisaaSuure_actionAdapter(this));
    mItemOhje.addActionListener(new JFramePerus_jMenuOhje_actionAdapter(this));
    mItemTiedot.addActionListener(new JFramePerus_jMenuTiedot_actionAdapter(this));
    jButtonLaske.addActionListener(new JFramePerus_jButtonLaske_actionAdapter(this));
    // Stays disabled until a matrix exists, because the calculate handler reads `panelM`.
    jButtonLaske.setEnabled(false);
    // Help is loaded with lueOhje, so it is switched off in applet mode.
    if(applet) mItemOhje.setEnabled(false);
    this.validate();
    this.show();
  }
  
  void jMenuItemLopeta_actionPerformed(ActionEvent e) {
    // Standalone, the JVM exits; as an applet, only the window goes away.
    this.dispose();
    if(!applet) System.exit(0);
  }
  
  void this_windowClosing(WindowEvent e) {
    this.dispose();
    if(!applet) System.exit(0);
  }
  
  
  /*
   *  Ohjeen tulostus 
   */
  void jMenuOhje_actionPerformed(ActionEvent e) {
    // getOhje gives the fallback text, which is shown when lueOhje throws FileNotFoundException.
    String ohje = da.getOhje();
    try { ohje = da.lueOhje(); }
    catch(FileNotFoundException ex) { System.out.println(ex.getMessage()); }
    DialogOhje = new JDialogOhje(this, ohje);
    DialogOhje.show();
  }

  /*
   * Dlg Tietoa ohjelmasta
   */
  void jMenuTiedot_actionPerformed(ActionEvent e) {
    JOptionPane.showMessageDialog(this,
       "Dimensioanalyysikone \n © Maija Esimerkki 2004",
       "Tietoja ohjelmasta",
       JOptionPane.INFORMATION_MESSAGE);
  }
  
  /*
   * Dlg Uusi matriisi, rivien ja sarakkeiden määrä
   */
  void jMenuItemUusi_actionPerformed(ActionEvent e) {
    JButton jButtonOK = jDialogRS.getJButtonOK();
    // The dialog is reused, so each button gets its listener only the first time.
    if(jButtonOK.getActionListeners().length == 0)
      jButtonOK.addActionListener(new JFramePerus_jButtonOK_RS_actionAdapter(this));
    JButton jButtonPeruuta = jDialogRS.getJButtonPeruuta();
    if(jButtonPeruuta.getActionListeners().length == 0)
      jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
    jDialogRS.show();
  }
  
  /*
   * Dlg Uusi matriisi, jatkuu
   */
  void jButtonOK_RS_actionPerformed(ActionEvent e) {
    JComboBox jComboBoxRivit = jDialogRS.getJComboBoxRivit();
    JComboBox jComboBoxSarakkeet = jDialogRS.getJComboBoxSarakkeet();
    // The combo box items are numeric strings, so "3" and "5" give a 3 x 5 matrix.
    int rivit = Integer.parseInt((String)jComboBoxRivit.getSelectedItem());
    int sarakkeet = Integer.parseInt((String)jComboBoxSarakkeet.getSelectedItem());
    
    // Only the contents of the old pi panel are removed, so no stale results sit beside a new,
    // empty matrix.
    if(jPanelPii != null && jPanelPii.getComponentCount() > 0) {
      jPanelPii.removeAll();
    }
    
    jDialogRS.dispose();
    // The old matrix panel is dropped, and `panelM` now points to the new one that the calculate
    // button reads.
    panel1.removeAll();
    panelM = new JPanelMatriisi(rivit, sarakkeet);
    panel1.add(panelM);
    panel1.repaint();
    jButtonLaske.setEnabled(true);
    
    // Typing in a field re-enables the calculate button.
    Component[] c = panelM.getComponents();
    // getComponents returns only direct children, so components nested deeper in panelM get no key
    // listener.
    for(int i = 0; i < c.length; i++) {
      c[i].addKeyListener(new JFramePerus_panelM_keyAdapter(this));
    }  
    // Needed so the newly added matrix panel is laid out and becomes visible.
    this.validate();
  }
  
  /*
   * KeyTyped panelM textField enabloi painikkeen
   */
  void panelM_keyTyped(KeyEvent e) {
    jButtonLaske.setEnabled(true);
  }
  
  /*
   * Painike ylemmän paneelin alla, piilukujen laskuun
   */
  void jButtonLaske_actionPerformed(ActionEvent e) {
    // The wait cursor is set back to default at the end of both branches below.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    // A null result leads to the "enter all elements" message, and nothing is calculated.
    Matriisi M = panelM.lueArvot();
    if( M != null) {
      // A hand-typed matrix has no subject or base system, so an empty name and -1 stand in place
      // of the subject and id passed by the ready-quantity path.
      String[][] pii = da.laskePiiluvut(M,"",-1);
      if(panel2.getComponentCount() > 0) panel2.removeAll();
      // Passes null where the ready-quantity path passes the `tulostus` table from `da`.
      jPanelPii = new JPanelPii(null, pii);
      panel2.add(jPanelPii);
      panel2.repaint();
      panel2.validate();
      // Disabled after a result; typing into the matrix turns it back on, so the same values are
      // not recalculated.
      jButtonLaske.setEnabled(false);
    }
    else
      JOptionPane.showMessageDialog(this,
       "Syötä matriisin kaikki alkiot!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE);
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }
  
  /*
   * Dlg Valmiit suureet
   */
  void jMenuValmiit_actionPerformed(ActionEvent e) {
    String aihe = e.getActionCommand();
    int idAihe = da.etsiAihe(aihe).getIdAihe();
    Vector v = da.etsiSuureet(aihe);
    Collections.sort(v, new Suureet.Aakkos());
    
    // The title prefix "Valmiit suureet: " is 17 characters long, which
    // jButtonOK_Valmiit_actionPerformed relies on to recover the subject name.
    jDialogV = new JDialogValmiit(this, "Valmiit suureet: "+aihe, 
                                                      teeSymbolit2(idAihe));
    JButton jButtonOK = jDialogV.getJButtonOK();
    // A new dialog is built on every open, so each button gets exactly one listener.
    jButtonOK.addActionListener(new JFramePerus_jButtonOK_Valmiit_actionAdapter(this));
    JButton jButtonPeruuta = jDialogV.getJButtonPeruuta();
    jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
    Iterator i = v.iterator();
    while(i.hasNext()) {
      Suure suure = (Suure)i.next();
      jDialogV.lisaa(suure.getNimi(), suure.getSymboli(), suure.getIdSuure());
    }
    jDialogV.show();
  }
  
  /*
   * Valmiit suureet, paneelin tulostus
   */
  void jButtonOK_Valmiit_actionPerformed(ActionEvent e) {
    // The keys of `valitut` are quantity ids as strings, as the containsKey check and the
    // teeMatriisi call below show.
    int idSuureRatk = jDialogV.getIdSuureRatk();
    String perussuure = jDialogV.getPerussuure();
    HashMap valitut = jDialogV.getValitut();
    // Drops the 17-character title prefix; trim removes any spaces left over.
    String aihe = jDialogV.getTitle().substring(17).trim();
    
    // Rejected when nothing is selected, when the quantity to solve for is not among the selected
    // ones, or when no base system was chosen.
    if(valitut.size() == 0 || !valitut.containsKey(""+ idSuureRatk) || perussuure == null) {
      JOptionPane.showMessageDialog(this,
       "Ratkaistava suure on valittava!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE);
    }
    else {
      // The base system is found by the string from the dialog, and its id drives both matrix
      // building and the pi calculation.
      int idPerussuure = da.etsiPerussuure(perussuure).getIdPerussuure();
      Matriisi M = da.teeMatriisi(valitut.keySet(), idPerussuure, idSuureRatk);
      String[][] pii = da.laskePiiluvut(M, aihe, idPerussuure);
      // Read after the two calls above; the same table feeds both the matrix panel and the pi
      // panel.
      String[][] tulostus = da.getTulostus();
      jDialogV.dispose();
      panel1.removeAll();
      // Built from the table rather than from row and column counts, and with no key listeners
      // attached, unlike the blank matrix path.
      panelM = new JPanelMatriisi(tulostus);
      panel1.add(panelM);
      panel1.repaint();
      panel1.validate();
      
      if(panel2.getComponentCount() > 0) panel2.removeAll();
      jPanelPii = new JPanelPii(tulostus, pii);
      panel2.add(jPanelPii);
      panel2.repaint();
      panel2.validate();
      jButtonLaske.setEnabled(false);
      this.validate();
    }
  }
  /*
   * Dlg Uusi perussuurejärjestelmä
   */
  void jButtonUusiPerus_actionPerformed(ActionEvent e) {
    DialogSyotaP = new JDialogSyotaPerus(this, "Uusi perussuurejärjestelmä");
    JButton jButtonOK_P = DialogSyotaP.getJButtonOK();
    jButtonOK_P.addActionListener(new JFramePerus_jButtonOK_SyotaPerus_actionAdapter(this));
    JButton jButtonPeruuta_P = DialogSyotaP.getJButtonPeruuta();
    jButtonPeruuta_P.addActionListener(new JButtonPeruuta_actionAdapter(this));
    DialogSyotaP.show();  
  }
  
  /*
   * Dlg Syötä uusi perussuurejärjestelmä
   */
  void jButtonOK_SyotaPerus_actionPerformed(ActionEvent e) {
    String[][] tiedot = DialogSyotaP.lueTiedot();

    if( tiedot != null) {
      Perussuure perus = new Perussuure();
      String symbolit = "";
      String nimet = "";
      
      // Rows are joined with spaces; for rows {"pituus","L"} and {"aika","T"} the record becomes
      // "0|0|L T|pituus aika".
      for(int i = 0; i < tiedot.length;i++) {
        nimet += tiedot[i][0] + " ";
        symbolit += tiedot[i][1] + " ";
      }
      
      // Parse errors are ignored here; the duplicate check below runs on whatever the parse
      // produced.
      try {
        perus.parse("" + 0 + "|" +
                           0 + "|" +
                           symbolit.trim()+ "|" +
                           nimet.trim());
      }
      catch(Exception ex) { }
      // Duplicates are found by the symbol list, so a system whose symbols already exist is
      // refused even if its names differ.
      Perussuure olemassa = da.etsiPerussuure(perus.getSymbolit());
      
      if(olemassa != null) {
        JOptionPane.showMessageDialog(this,
          "Perussuurejärjestelmä on jo olemassa!",
          "Tietoja puuttuu",
          JOptionPane.ERROR_MESSAGE);
          return;
      }
      // The id is assigned only after the duplicate check has passed.
      perus.setIdPerussuure();
      da.lisaa(perus);
      if(!applet) {
        try { da.tallennaTiedostot(); }
        catch(IOException ex) {
          JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
             + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
        }
      }
      // Symbols are joined with no separator, so [L, T] becomes "LT". This matches column 0 of
      // teeSymbolit, which the other dialogs list.
      ArrayList ps = perus.getSymbolit();
      String uusiNimet = perus.getNimet().toString();
      String uusiSymbolit = "";
      for(int i = 0; i < ps.size(); i++) { uusiSymbolit += ps.get(i); }
      
      // Either dialog may never have been opened; only the non-null ones get the new row.
      if(DialogLisaaA != null) DialogLisaaA.lisaa(uusiSymbolit, uusiNimet);
      if(DialogLisaaP != null) DialogLisaaP.lisaaUusi(uusiSymbolit, uusiNimet);
      DialogSyotaP.dispose();
    }
    else JOptionPane.showMessageDialog(this,
       "Anna kaikki tiedot!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE);
    
  }
  
  /*
   * Dlg Lisää uusi aihe
   */
  void jButtonOK_LisaaAihe_actionPerformed(ActionEvent e) {
    String nimi = DialogLisaaA.getNimi();
    Object[] ps = DialogLisaaA.getPerussuureet();
    
    // Needs a non-empty name and a non-null selection of base systems.
    if(!nimi.equals("") && ps != null) {
      Aihe olemassa = da.etsiAihe(nimi);
      
      if(olemassa == null) {
        Aihe aihe = new Aihe();
        // The record is "0|name|0", and setIdAihe on the next statement gives the real id.
        try { aihe.parse("" + 0 + "|"+ nimi +"|"+ 0); }
        catch(Exception ex) { }
        
        aihe.setIdAihe();
        da.lisaa(aihe);
        
        int idAihe = aihe.getIdAihe();
        // The selected entries are symbol strings in the form built by teeSymbolit; each matching
        // system is tagged with this subject's code.
        for(int i = 0; i < ps.length; i++) {
          Perussuure perus = da.etsiPerussuure((String)ps[i]);
          perus.setAihekoodi(idAihe);
        }
        
        if(!applet) try { da.tallennaTiedostot(); }
                    catch(IOException ex) {
                      JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
                         + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
                    }
          
        // Mirrors jbInit so the new subject appears in all three subject menus.
        JMenuItem jM = new JMenuItem(nimi);
        JMenuItem jM2 = new JMenuItem(nimi);
        JMenuItem jM3 = new JMenuItem(nimi);
        jM.addActionListener(new  JFramePerus_jMenuValmiit_actionAdapter(this));
        jMenuValmiit.add(jM);
        jM2.addActionListener(new JFramePerus_jMenuLisaaSuure_actionAdapter(this));
        jMenuSuure.add(jM2);
        jM3.addActionListener(new JFramePerus_jMenuLisaaPerussuure_actionAdapter(this));
        jMenuPS.add(jM3);
        DialogLisaaA.dispose();

        // The prefix "Lisää/poista suureita: " is 23 characters long; the handlers below use
        // substring(23) on this title to get the subject name back.
        DialogLisaaS = new JDialogLisaaSuure(this, "Lisää/poista suureita: "
                    + nimi, idAihe);
        JButton jButtonOK = DialogLisaaS.getJButtonOK();
        jButtonOK.addActionListener(new JFramePerus_jButtonOK_LisaaSuure_actionAdapter(this));
        JButton jButtonUusi = DialogLisaaS.getJButtonUusi();
        jButtonUusi.addActionListener(new JFramePerus_jButtonUusi_LisaaSuure_actionAdapter(this));
        JButton jButtonPoista = DialogLisaaS.getJButtonPoista();
        jButtonPoista.addActionListener(new JFramePerus_jButtonPoista_LisaaSuure_actionAdapter(this));
        JButton jButtonPoistaAihe = DialogLisaaS.getJButtonPoistaAihe();
        jButtonPoistaAihe.addActionListener(new JFramePerus_jButtonPoistaAihe_LisaaSuure_actionAdapter(this));
        JButton jButtonPeruuta = DialogLisaaS.getJButtonPeruuta();
        jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
        DialogLisaaS.show();
      }
      else JOptionPane.showMessageDialog(this, "Aihe on jo olemassa!", "", JOptionPane.ERROR_MESSAGE);
    }
    else JOptionPane.showMessageDialog(this,
       "Anna kaikki tiedot!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE); 
  }
  
  /*
   *  Dlg Lisää suureita
   */
  void jButtonOK_LisaaSuure_actionPerformed(ActionEvent e) {
    Vector suureet = DialogLisaaS.getUudetSuureet();
    Vector dimensiot = DialogLisaaS.getUudetDimensiot();
    
    // Quantities are added before their dimensions.
    for(int i = 0; i < suureet.size(); i++) {
      Suure suure = (Suure)suureet.get(i);
      da.lisaa(suure);
    }  
    for(int i = 0; i < dimensiot.size(); i++) {
      Dimensio dimensio = (Dimensio) dimensiot.get(i);
      da.lisaa(dimensio);
    } 
    if(!applet) try { da.tallennaTiedostot(); }
                catch(IOException ex) {
                  JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
                     + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
                }
    DialogLisaaS.dispose();
  }
  
  /**
   * Opens the entry dialog for one quantity, with one dimension row for each base system of the
   * subject, in the order etsiPerussuureet returns them.
   */
  void jButtonUusi_LisaaSuure_actionPerformed(ActionEvent e) {
    Vector ps = da.etsiPerussuureet(DialogLisaaS.getIdAihe());
    DialogSyotaS = new JDialogSyotaSuure(this, 
             "Lisää suureita:  " + DialogLisaaS.getTitle().substring(23));
    for(int i = 0; i < ps.size(); i++)
      DialogSyotaS.lisaa( ((Perussuure)ps.get(i)).getSymbolit() );
      
    JButton jButtonOK = DialogSyotaS.getJButtonOK();
    jButtonOK.addActionListener(new JFramePerus_jButtonOK_SyotaSuure_actionAdapter(this));
    JButton jButtonPeruuta = DialogSyotaS.getJButtonPeruuta();
    jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
    DialogSyotaS.show();
  }
  
  void jButtonPoista_LisaaSuure_actionPerformed(ActionEvent e) {
    // The selected entries are quantity ids as strings.
    Vector poistettavat = DialogLisaaS.getValitut();
    int idAihe = DialogLisaaS.getIdAihe();

    if( poistettavat.size() == 0 ) return;
    Object[] options = { "Kyllä", "Ei" };
    int n = JOptionPane.showOptionDialog(this,
      "Haluatko varmasti poistaa valitut suureet?","Suureiden poisto",
      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
    
    // Index 0 is "Kyllä". Closing the dialog returns -1, which also cancels.
    if(n != 0) return;
    Iterator i = poistettavat.iterator();
    while( i.hasNext()) {
      String s = (String)i.next();
      int idSuure = Integer.parseInt(s);
      // Removed from `da` at once but not saved here. Saving happens when the dialog's OK or
      // subject deletion runs.
      da.poista(idAihe, idSuure);
      DialogLisaaS.poista(s);
    }
    DialogLisaaS.validate();
  }

  /**
   * After confirmation, removes every quantity of the subject, then the subject itself, saves, and
   * takes its item out of each of the three menus.
   */
  void jButtonPoistaAihe_LisaaSuure_actionPerformed(ActionEvent e) {
    int idAihe = DialogLisaaS.getIdAihe();
    String aihe = DialogLisaaS.getTitle().substring(23);

    Object[] options = { "Kyllä", "Ei" };
    int n = JOptionPane.showOptionDialog(this,
      "Haluatko varmasti poistaa aiheen "+ aihe+"?","Aiheen poisto",
      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
    
    if(n != 0) return;
    Vector poistettavat = da.etsiSuureet(idAihe);
    Iterator i = poistettavat.iterator();
    while( i.hasNext()) {
      Suure suure = (Suure)i.next();
      da.poista(idAihe, suure.getIdSuure());
    }
    da.poista(idAihe);
    if(!applet) try { da.tallennaTiedostot(); }
                catch(IOException ex) {
                  JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
                     + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
                }
    // Only the first item whose text matches is removed from each menu.
    for(int i2 = 0; i2 < jMenuValmiit.getItemCount(); i2++) {
      JMenuItem mi = jMenuValmiit.getItem(i2);
      if(mi.getText().equals(aihe)) {
        jMenuValmiit.remove(i2);
        jMenuValmiit.validate();
        break;
      }
    }

    for(int i2 = 0; i2 < jMenuSuure.getItemCount(); i2++) {
      JMenuItem mi = jMenuSuure.getItem(i2);
      // jMenuSuure holds a separator, for which JMenu.getItem returns null, so that entry is
      // skipped; the other two menus hold no separators.
      if(mi != null && mi.getText().equals(aihe)) {
        jMenuSuure.remove(i2);
        jMenuSuure.validate();
        break;
      }
    }
    
    for(int i2 = 0; i2 < jMenuPS.getItemCount(); i2++) {
      JMenuItem mi = jMenuPS.getItem(i2);
      if(mi.getText().equals(aihe)) {
        jMenuPS.remove(i2);
        jMenuPS.validate();
        break;
      }
    }
    DialogLisaaS.dispose(); 
  }

  /**
   * Turns the entry dialog's name, symbol and dimension strings into a new quantity, and one
   * dimension per base system. Both are queued in the quantity dialog and not yet added to `da`.
   */
  void jButtonOK_SyotaSuure_actionPerformed(ActionEvent e) {
    int idAihe = DialogLisaaS.getIdAihe();
    String nimi = DialogSyotaS.getNimi();
    String symboli = DialogSyotaS.getSymboli();
    String[] dim = DialogSyotaS.lueTiedot();
    Vector ps = da.etsiPerussuureet(DialogLisaaS.getIdAihe());

    // Name and symbol must be non-empty, and the dimension array must be non-null.
    if(!(nimi == null) && !nimi.equals("") && !(symboli == null) && !symboli.equals("") && dim != null) {
      // Duplicate names are checked against all quantities in `da`, not only this subject's.
      Suure suure = da.etsiSuure(nimi);

      if(suure == null) {
        suure = new Suure();
        // The record is built from zero, the subject id, the name and the symbol. setIdSuure then
        // gives the real id.
        try { suure.parse("" + 0 + "|"+
                             idAihe + "|" +
                             nimi + "|" +
                             symboli); }
        catch(Exception ex) { }
        suure.setIdSuure();
        
        // Queued before its dimensions so that a later parse failure can withdraw it by id.
        DialogLisaaS.lisaa(suure);
        
        // dim[i] is paired with ps.get(i); for quantity id 12 and base system id 3 the record is
        // "12|3|" followed by dim[i].
        for(int i = 0; i < ps.size(); i++) {
          Dimensio dimensio = new Dimensio();
          Perussuure perus = (Perussuure)ps.get(i);
          try {  dimensio.parse(suure.getIdSuure() + "|" +
                                perus.getIdPerussuure() + "|" +
                                dim[i]); }
          catch(Exception ex) {
            // What this quantity has queued so far is dropped, and the dialog stays open.
            DialogLisaaS.poista("" + suure.getIdSuure());
            JOptionPane.showMessageDialog(this, "Virhe!", "virhe", JOptionPane.ERROR_MESSAGE);
            return;
          }
          
          DialogLisaaS.lisaa(dimensio);
        }
        // Adds the visible row only after every dimension has parsed.
        DialogLisaaS.lisaa(nimi, symboli, suure.getIdSuure());
        DialogLisaaS.repaint();
        DialogLisaaS.validate();
        DialogSyotaS.dispose();
      }
      else JOptionPane.showMessageDialog(this, "Tämän niminen suure on jo olemassa!", "",
                                         JOptionPane.ERROR_MESSAGE);
    }
    else JOptionPane.showMessageDialog(this,
      "Anna kaikki tiedot!",
      "Tietoja puuttuu",
      JOptionPane.ERROR_MESSAGE); 
  }
  
  /*
   * Dlg Lisää suure, poista suure; "Uusi aihe" avaa aiheen lisäyksen
   */
  void jMenuLisaaSuure_actionPerformed(ActionEvent e) {
    String com = e.getActionCommand();
    
    if(!com.equals("Uusi aihe")) {
      Vector v = da.etsiSuureet(com);
      Collections.sort(v, new Suureet.Aakkos());
      int idAihe = da.etsiAihe(com).getIdAihe();
      
      DialogLisaaS = new JDialogLisaaSuure(this, "Lisää/poista suureita: "
                    + com, idAihe);
      JButton jButtonOK = DialogLisaaS.getJButtonOK();
      jButtonOK.addActionListener(new JFramePerus_jButtonOK_LisaaSuure_actionAdapter(this));
      JButton jButtonUusi = DialogLisaaS.getJButtonUusi();
      jButtonUusi.addActionListener(new JFramePerus_jButtonUusi_LisaaSuure_actionAdapter(this));
      JButton jButtonPoista = DialogLisaaS.getJButtonPoista();
      jButtonPoista.addActionListener(new JFramePerus_jButtonPoista_LisaaSuure_actionAdapter(this));
      JButton jButtonPoistaAihe = DialogLisaaS.getJButtonPoistaAihe();
      jButtonPoistaAihe.addActionListener(new JFramePerus_jButtonPoistaAihe_LisaaSuure_actionAdapter(this));
      JButton jButtonPeruuta = DialogLisaaS.getJButtonPeruuta();
      jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
      
      for(int i = 0; i < v.size(); i++) {
        Suure suure = (Suure)v.get(i);
        DialogLisaaS.lisaa(suure.getNimi(), suure.getSymboli(), suure.getIdSuure());
      }
      
      DialogLisaaS.show();
    }
    else {
      // Passing -1 lists every base system for which onkoPerussuure(-1, ...) is false.
      String[][] symbolit = teeSymbolit(-1);
      DialogLisaaA = new JDialogLisaaAihe(this, "Uusi aihe", symbolit);
      JButton jButtonOK_LisaaAihe = DialogLisaaA.getJButtonOK();
      jButtonOK_LisaaAihe.addActionListener(new JFramePerus_jButtonOK_LisaaAihe_actionAdapter(this));
      JButton jButtonUusi = DialogLisaaA.getJButtonUusi();
      jButtonUusi.addActionListener(new JFramePerus_jButtonUusiPerus_actionAdapter(this));
      JButton jButtonPeruuta_L = DialogLisaaA.getJButtonPeruuta();
      jButtonPeruuta_L.addActionListener(new JButtonPeruuta_actionAdapter(this));
      DialogLisaaA.show();
    }
  }
  
  /**
   * Returns a row of [joined symbols, names] for each base system that does not belong to the
   * subject. The array has one row per base system, and rows left unfilled at the end stay {null,
   * null}; with four systems of which one belongs, rows 0 to 2 are filled and row 3 is null.
   */
  private String[][] teeSymbolit(int idAihe) {
    Vector v = da.getPerussuureet();
    String[][] symbolit = new String[v.size()][2];
    int k = 0;
    Iterator i = v.iterator();
    while(i.hasNext()) {
      Perussuure perussuure = (Perussuure)i.next();
      if(!da.onkoPerussuure(idAihe, perussuure)) {
        ArrayList ps = perussuure.getSymbolit();
        symbolit[k][0] = "";
        Iterator j = ps.iterator();
        while(j.hasNext()) {
          String s = (String)j.next();
          symbolit[k][0] += s;
        }
        symbolit[k][1] = perussuure.getNimet().toString();
        k++;
      }
    }
    return symbolit;
  }
  
  /**
   * Complement of teeSymbolit: it lists only the base systems that belong to the subject, with the
   * same row format and the same null rows at the end.
   */
  private String[][] teeSymbolit2(int idAihe) {
    Vector v = da.getPerussuureet();
    String[][] symbolit = new String[v.size()][2];
    int k = 0;
    Iterator i = v.iterator();
    while(i.hasNext()) {
      Perussuure perussuure = (Perussuure)i.next();
      if(da.onkoPerussuure(idAihe, perussuure)) {
        ArrayList ps = perussuure.getSymbolit();
        symbolit[k][0] = "";
        Iterator j = ps.iterator();
        while(j.hasNext()) {
          String s = (String)j.next();
          symbolit[k][0] += s;
        }
        symbolit[k][1] = perussuure.getNimet().toString();
        k++;
      }
    }
    return symbolit;
  }
  
  /**
   * Gives the dialog two lists: systems the subject lacks, which can be added, and systems it has,
   * which can be removed.
   */
  void jMenuLisaaPerussuure_actionPerformed(ActionEvent e) {
    String aihe = e.getActionCommand();
    int idAihe = da.etsiAihe(aihe).getIdAihe();

    String[][] symbolitUusi = teeSymbolit(idAihe);
    String[][] symbolitPoista = teeSymbolit2(idAihe);
    
    DialogLisaaP = new JDialogLisaaPerus(this, "Lisää/poista perussuurejärjestelmä: " + 
    aihe, symbolitUusi, symbolitPoista, idAihe);
    JButton jButtonOKUusi = DialogLisaaP.getJButtonOKUusi();
    jButtonOKUusi.addActionListener(new JFramePerus_jButtonOKUusi_LisaaPerus_actionAdapter(this));
    JButton jButtonOKPoista = DialogLisaaP.getJButtonOKPoista();
    jButtonOKPoista.addActionListener(new JFramePerus_jButtonOKPoista_LisaaPerus_actionAdapter(this));
    JButton jButtonOK = DialogLisaaP.getJButtonOK();
    jButtonOK.addActionListener(new JFramePerus_jButtonOK_LisaaPerus_actionAdapter(this));
    JButton jButtonUusi = DialogLisaaP.getJButtonUusi();
    jButtonUusi.addActionListener(new JFramePerus_jButtonUusiPerus_actionAdapter(this));
    JButton jButtonPeruuta = DialogLisaaP.getJButtonPeruuta();
    jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
    DialogLisaaP.show();
  }
 
  /**
   * Starts adding a chosen base system to the subject by opening a dimension-entry row for each of
   * its quantities. Where possible, rows are pre-filled from an existing system.
   */
  void jButtonOKUusi_LisaaPerus_actionPerformed(ActionEvent e) {
    String symbolitUusi = DialogLisaaP.getPerussuureUusi();
    if(symbolitUusi != null) {
      int idAihe = DialogLisaaP.getIdAihe();  
      Vector suureet = da.etsiSuureet(idAihe);
      
      Perussuure uusiPerus = da.etsiPerussuure(symbolitUusi);
      // Checked again, since the list shown in the dialog may be older than `da`.
      if( !da.onkoPerussuure(idAihe, uusiPerus) ) {
        ArrayList symList = uusiPerus.getSymbolit();
        Vector ps = da.etsiPerussuureet(idAihe);
        int idEsiPerus = 0;
        Perussuure esiPerus = null;
        
        // Only the first of the subject's current systems is looked at. Its dimensions are used
        // for pre-filling when either symbol set contains the other.
        Iterator i = ps.iterator();
        if(i.hasNext()) {
          esiPerus = (Perussuure)i.next();
          ArrayList list = esiPerus.getSymbolit();
          if(symList.containsAll(list) || list.containsAll(symList)) idEsiPerus = esiPerus.getIdPerussuure();
        }
        
        DialogSyotaD = new JDialogSyotaDimensiot(this, "Lisää perussuurejärjestelmä: "+
                          DialogLisaaP.getTitle().substring(35));
        JButton jButtonOK = DialogSyotaD.getJButtonOK();
        jButtonOK.addActionListener(new JFramePerus_jButtonOK_SyotaDimensiot_actionAdapter(this));
        JButton jButtonPeruuta = DialogSyotaD.getJButtonPeruuta();
        jButtonPeruuta.addActionListener(new JButtonPeruuta_actionAdapter(this));
        
        boolean eiSymbolia = false;
        for(int i1 = 0; i1 < suureet.size(); i1++) {
          // False only for the first row and true for every later one.
          if(i1 == 0)
            eiSymbolia = false;
          else
            eiSymbolia = true;
          Suure suure = (Suure)suureet.get(i1);
          
          Dimensio esiDim = null;
          String[] esiTaytto = null;
          if(idEsiPerus != 0) {
            esiTaytto = new String[symList.size()];
            esiDim = da.etsiDimensio(suure.getIdSuure(), idEsiPerus);
            for(int j = 0; j < symList.size(); j++) {
              int indeksi = esiPerus.getIndeksi((String)symList.get(j));
              // For existing [L,T] and new [M,L,T], M gives index -1 and an empty field, while L
              // takes esiDim.getDimensio(0).
              if(indeksi != -1 ) 
                esiTaytto[j] = "" + esiDim.getDimensio(indeksi);
              else
                esiTaytto[j] = "";
            }
          }

          DialogSyotaD.lisaa(suure.getNimi()+"  "+suure.getSymboli(), symList, esiTaytto, eiSymbolia);
        }
        DialogSyotaD.show();
      }
      else JOptionPane.showMessageDialog(this,
       "Aiheella on jo tämä perussuurejärjestelmä.",
       "",
       JOptionPane.ERROR_MESSAGE);
    }
    else JOptionPane.showMessageDialog(this,
       "Valitse perussuurejärjestelmä!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE);
  }
  
  /**
   * Adding and removing systems already changed `da`, so OK only saves and closes.
   */
  void jButtonOK_LisaaPerus_actionPerformed(ActionEvent e) {
    try { if(!applet) da.tallennaTiedostot(); }
    catch(IOException ex) {
      JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
         + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
    }
    DialogLisaaP.dispose();
  }

  /**
   * Removes the chosen systems from this subject in `da` and from the dialog's removal list, after
   * confirmation.
   */
  void jButtonOKPoista_LisaaPerus_actionPerformed(ActionEvent e) {
    Object[] ps = DialogLisaaP.getPerussuureetPoista();
    int idAihe= DialogLisaaP.getIdAihe();
    
    if(ps == null || ps.length == 0) return;
    
    Object[] options = { "Kyllä", "Ei" };
    int n = JOptionPane.showOptionDialog(this,
      "Haluatko varmasti poistaa valitut perussuurejärjestelmät?","Aiheen poisto",
      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
    
    // Anything other than "Kyllä", including closing the dialog, cancels.
    if(n != 0) return;
    
    for(int i = 0; i < ps.length; i++) {
      String symbolit = (String)ps[i];
      da.poista(symbolit, idAihe);
      DialogLisaaP.poistaPoista(symbolit);
      DialogLisaaP.validate();
    }
  }
  
  /**
   * Parses one dimension per quantity and adds them to `da`, then tags the base system with the
   * subject code and saves. dim[i] matches suureet.get(i) because etsiSuureet returns the same
   * order that built the dialog rows.
   */
  void jButtonOK_SyotaDimensiot_actionPerformed(ActionEvent e) {
    String[] dim = DialogSyotaD.lueTiedot(); 
    if(dim != null) { 
      int idAihe = DialogLisaaP.getIdAihe();  
      Vector suureet = da.etsiSuureet(idAihe);
      String symbolit = DialogLisaaP.getPerussuureUusi();
      Perussuure perus = da.etsiPerussuure(symbolit);
      
      for(int i = 0; i < suureet.size(); i++) {
        Dimensio dimensio = new Dimensio();
        Suure suure = (Suure)suureet.get(i);
        try {  dimensio.parse(suure.getIdSuure()+ "|" +
                              perus.getIdPerussuure() + "|" +
                              dim[i]); }
        catch(Exception ex1) { 
          JOptionPane.showMessageDialog(this, "Virhe!",
          "virhe",
          JOptionPane.ERROR_MESSAGE);
          return;
        }

        da.lisaa(dimensio);
      }
      // The system is tagged only after every dimension has parsed and been added.
      perus.setAihekoodi(idAihe);
      // The system is taken off the dialog's "can add" list, now that it belongs to the subject.
      DialogLisaaP.poistaUusi(symbolit);

      if(!applet) try { da.tallennaTiedostot(); }
                  catch(IOException ex) {
                    JOptionPane.showMessageDialog(this, "Tallennus epäonnistui."
                       + ex.getMessage(), "Virhe", JOptionPane.ERROR_MESSAGE);
      }
      // The base-system dialog stays open only when the entry dialog asks to continue.
      if(!DialogSyotaD.jatketaanko()) DialogLisaaP.dispose();
      DialogSyotaD.dispose();
    }
    else
       JOptionPane.showMessageDialog(this,
       "Anna kaikki tiedot!",
       "Tietoja puuttuu",
       JOptionPane.ERROR_MESSAGE);
  }
  
 
  /**
   * Shared by every Cancel button: it closes whichever JDialog contains the pressed button, found
   * through getTopLevelAncestor.
   */
  void jButtonPeruuta_actionPerformed(ActionEvent e) {
    JButton peruuta = (JButton)e.getSource();
    JDialog dialog = (JDialog)peruuta.getTopLevelAncestor();
    dialog.dispose();
  }

} // End of class
