/*
 * Shows a grid of text fields that is either blank for input or, built from a string table, a
 * read-only matrix whose first row and column are headings. Both constructors fill the grid in
 * row-major order with a running row r and column s. lueArvot walks the same order to build a
 * Matriisi from the fields.
 */
package solvezo;

import ixneria.Apu;
import ixneria.Matriisi;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Tekstikenttien matriisi. **/

public class JPanelMatriisi extends JPanel {

    /**
     * The grid size is fixed by the constructor; lueArvot uses it to size the result and to map a
     * component index to a row and column.
     */
    private int rivit;
    private int sarakkeet;
    private GridLayout gridLayout;

    /** @param rivit rivien määrä
    *   @param sarakkeet sarakkeiden määrä **/

    public JPanelMatriisi(int rivit, int sarakkeet) {
        this.rivit = rivit;
        this.sarakkeet = sarakkeet;
        gridLayout = new GridLayout(rivit, sarakkeet);
        setLayout(gridLayout);

        for (int i=0;i<rivit*sarakkeet; i++) {
            JTextField textField = new JTextField(4);
            textField.setFont(new Font("Serif", Font.PLAIN, 16));
            this.add(textField);
        }
    }

    /** Konstruktori, jota käyttäjä käyttää tulostuksen yhteydessä. Piirtää matriisin kokonaisuudessaan.
        Rivien ja sarakkeiden otsikot saadaan parametrista "tulostus".
    */

    public JPanelMatriisi(String[][] tulostus) {
        // tulostus must have at least one row, and each row is taken to be as long as the first.
        this(tulostus.length, tulostus[0].length);

        int r = 0;
        int s = 0;
        JTextField textField;
        String tul;

        for (int i=0;i<rivit*sarakkeet; i++) {
            textField = (JTextField) this.getComponent(i);
            textField.setEditable(false);

            tul = tulostus[r][s];

            if (r==0 && s==0)
                textField.setBackground(Color.lightGray);
            else if (r==0 ^ s==0) {
                StringBuffer sb = new StringBuffer(tul);
                String nimi = "", symboli = "";
                try {
                    nimi = Apu.erota(sb, "|");
                    symboli = Apu.erota(sb, "|");
                } catch (Exception e) {}

                // The field is replaced by a label at the same index so the grid keeps its
                // row-major order. The first piece from Apu.erota becomes the tooltip and the
                // second the label text, and both stay empty if the call throws.
                this.remove(i);
                JLabel label = new JLabel();
                if (symboli.length() > 5)
                    label.setText("<html>" + symboli + "</html>");
                else
                    label.setText(symboli);
                label.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 16));
                label.setOpaque(true);
                label.setBackground(Color.lightGray);
                this.add(label, i);
                label.setToolTipText(nimi);
            } else {
                textField.setText(tul);
                textField.setBackground(Color.white);
            }

            // Advances in row-major order: in a 2-by-3 grid, r=0,s=2 is followed by r=1,s=0.
            if (s==sarakkeet-1) {
                s = 0;
                r++;
            } else
                s++;
        }
    }

    /** Palauttaa käyttäjän syöttämät luvut matriisina. **/

    public Matriisi lueArvot() {
        Matriisi M = new Matriisi(rivit, sarakkeet);
        int r = 0;
        int s = 0;
        JTextField alkio;
        String st;
        double arvo;

        for (int i=0; i<rivit*sarakkeet; i++) {
            alkio = (JTextField) this.getComponent(i);

            st = alkio.getText();
            // Any empty or non-numeric field makes the whole read return null rather than a
            // partial matrix.
            if (st == null || st.equals(""))
                return null;
            try {
                arvo = Double.parseDouble(st);
            } catch (NumberFormatException e) {
                return null;
            }

            M.setAlkio(r, s, arvo);

            if (s==sarakkeet-1) {
                s = 0;
                r++;
            } else
                s++;
        }

        return M;
    }
}
