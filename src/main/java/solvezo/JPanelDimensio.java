/*
 * Builds a two-row form with one column per symbol: the top row holds labels and the bottom row
 * holds text fields, which can be prefilled. lueArvot reads the bottom row back by component
 * index, so jbInit must add every label before any text field.
 */
package solvezo;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JPanelDimensio extends JPanel {

    /**
     * Columns and rows are set in jbInit once the symbol count is known.
     */
    GridLayout gridLayout1 = new GridLayout();

    public JPanelDimensio(ArrayList symbolit, String[] esiTaytto, boolean eiSymbolia) {
        try {
            jbInit(symbolit, esiTaytto, eiSymbolia);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public JPanelDimensio(ArrayList symbolit, String[] esiTaytto) {
        this(symbolit, esiTaytto, false);
    }

    /**
     * When eiSymbolia is true the labels stay blank, but symbolit still sets the column count;
     * esiTaytto, if given, needs at least that many entries.
     */
    private void jbInit(ArrayList symbolit, String[] esiTaytto, boolean eiSymbolia)  throws Exception {
        int size = symbolit.size();
        String symboli;

        this.setLayout(gridLayout1);
        gridLayout1.setColumns(size);
        gridLayout1.setRows(2);

        for (int i=0;i<size; i++) {
            JLabel label = new JLabel();

            if (eiSymbolia)
                label.setText("");
            else {
                symboli = (String) symbolit.get(i);
                // Symbols longer than five characters are wrapped in html tags so Swing renders
                // them as HTML; shorter ones are shown as plain text.
                if (symboli.length() > 5)
                    label.setText("<html>" + symboli + "</html>");
                else
                    label.setText(symboli);
            }

            add(label);
        }

        for (int i=0;i<size; i++) {
            JTextField textfield = new JTextField(3);
            if (esiTaytto != null)
                textfield.setText(esiTaytto[i]);
            add(textfield);
        }
    }

    /** Luetaan käyttäjän syöttämät arvot paneelin tekstikomponenteista.
     *  Tekstikomponentit ovat paneelin indekseissä lkm/2...lkm järjestyksessä.
     *  @return arvot välilyönnillä eroteltuna merkkijonona. Jos jokin arvoista
     *  ei ole numero, metodi palauttaa null.
    **/
    String lueArvot() {
        double apu;
        int lkm = getComponentCount();
        JTextField textfield;
        String dim = "";

        // Labels take indices 0 to lkm/2-1, so the loop starts at the first text field; with 3
        // symbols lkm is 6 and indices 3 to 5 are read.
        for (int i=lkm/2; i<lkm; i++) {
            textfield = null;
            try {
                textfield = (JTextField) this.getComponent(i);
            } catch (Exception e) {}
            apu = 0;
            try {
                apu = Double.parseDouble(textfield.getText());
            } catch (NumberFormatException e) {
                return null;
            }
            // Each value is appended in Double's text form, so an input of 2 becomes "2.0", and
            // trim drops the leading space, giving for example "1.0 2.0 2.5".
            dim = dim + " " + apu;
        }
        return dim.trim();

    }
}
