/*
 * Lays out a table as side-by-side column panels. Each column holds a heading label taken from
 * tulostus and then one label per row of pii, with pii[i][j] placed in column j.
 */
package solvezo;

import ixneria.Apu;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JPanelPii extends JPanel {
    BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);

    public JPanelPii(String[][] tulostus, String[][] pii) {
        try {
            jbInit(tulostus, pii);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit(String[][] tulostus, String[][] pii) throws Exception {
        this.setLayout(boxLayout);
        // A single GridLayout is shared by every column panel. It has one row for the heading plus
        // one per pii row, so the columns line up.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setRows(pii.length+1);
        gridLayout.setColumns(1);

        // With tulostus there is one column per tulostus row; otherwise the length of pii's first
        // row sets the count. Each pii row must have no more entries than this count.
        int koko = 0;
        if (tulostus != null)
            koko = tulostus.length;
        else
            koko = pii[0].length;
        JPanel[] paneelit = new JPanel[koko];

        for (int i=0; i<paneelit.length; i++) {
            paneelit[i] = new JPanel();
            paneelit[i].setLayout(gridLayout);
            this.add(paneelit[i]);
        }

        if (tulostus != null) {
            for (int i=1;i<tulostus.length;i++) {
                StringBuffer sb = new StringBuffer(tulostus[i][0]);
                String nimi="", symboli="";
                try {
                    nimi = Apu.erota(sb, "|");
                    symboli = Apu.erota(sb, "|");
                } catch (Exception e) {}

                JLabel label = new JLabel();
                if (symboli.length() > 5)
                    label.setText("<html>" + symboli + "</html>");
                else
                    label.setText(symboli + "              ");

                label.setToolTipText(nimi);
                label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 16));
                paneelit[i-1].add(label);
            }
            // Headings come from tulostus rows 1 onward and fill columns 0 to length-2, so the
            // last column gets a blank heading. With 3 rows, columns 0 and 1 get headings and
            // column 2 gets the blank.
            paneelit[tulostus.length-1].add(new JLabel(""));
        }

        for (int i=0; i<pii.length; i++) {
            for (int j=0; j<pii[i].length; j++) {
                paneelit[j].add(new JLabel(pii[i][j]+"                "));
            }
        }
    }
}
