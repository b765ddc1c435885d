package solvezo;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Dialogi sovellusta koskevan ohjeen näyttämiseksi.
 */
public class JDialogOhje extends JDialog {
  private int w = 600;
  private int h = 700;
  /**
   * The HTML content type makes setText render the help text as HTML.
   */
  JEditorPane ePane = new JEditorPane("text/html", "");
  JScrollPane scrollpane = new JScrollPane(ePane);

  /**
   * Konstruktori.
   * @param frame folio, jotka kutsuu dialogia
   * @param title dialogin otsikko
   * @param modal onko dialogin oltava modaali
   * @param ohje ohjeen HTML-teksti
   */
  public JDialogOhje(Frame frame, String title, boolean modal, String ohje) {
    super(frame, title, modal);
    try
    {
      jbInit(ohje);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Apurakentaja (ei-modaali dialogi).
   * @param frame dialogia kutsuva ikkuna
   * @param ohje ohjeen HTML-teksti
   */
  public JDialogOhje(Frame frame, String ohje) {
    // Non-modal, with an empty title.
    this(frame, "", false, ohje);
  }

  private void jbInit(String ohje) throws Exception
  {
    // Unlike the other dialogs, this one is resizable and is not centred on the screen.
    this.setSize(w, h);
    this.setResizable(true);
    this.getContentPane().add(scrollpane, BorderLayout.CENTER);
    ePane.setText(ohje);
    // Read-only, so the help text cannot be edited.
    ePane.setEditable(false);
  }
}
