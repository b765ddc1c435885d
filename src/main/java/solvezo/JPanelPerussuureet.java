/*
 * Lists symbols as a single column of buttons: check boxes when several may be chosen, or grouped
 * radio buttons when only one may be. The chosen symbols are kept in the list ps. Button listeners
 * update ps through the adapter classes, lisaa and poista add and remove buttons at run time, and
 * the getters read ps. Each button's action command is its symbol, which is how the event handlers
 * and poista find it.
 */
package solvezo;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public class JPanelPerussuureet extends JPanel {
    /**
     * Zero rows with one column gives a single column of any length.
     */
    private GridLayout gridLayout = new GridLayout(0, 1);
    private ButtonGroup group = new ButtonGroup();
    /**
     * Holds the chosen symbols in selection order; in radio mode it holds at most one.
     */
    private ArrayList ps = new ArrayList();
    private boolean montaValintaa;

    public JPanelPerussuureet(String[][] symbolit, boolean montaValintaa) {
        this.montaValintaa = montaValintaa;

        try {
            jbInit(symbolit);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In each row of symbolit, index 0 is the symbol and index 1 the tooltip text. Rows whose
     * symbol is null are skipped.
     */
    void jbInit(String[][] symbolit) throws Exception {
        this.setLayout(gridLayout);
        JRadioButton rButton;
        JCheckBox checkBox;

        if (montaValintaa) {
            for (int i=0;i<symbolit.length; i++)
                if (symbolit[i][0] != null) {
                    checkBox = new JCheckBox("<html>" + symbolit[i][0] + "</html>");
                    checkBox.setActionCommand(symbolit[i][0]);
                    checkBox.setToolTipText(symbolit[i][1]);
                    checkBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
                    checkBox.addItemListener(new JPanelPerussuureet_checkBox_itemAdapter(this));
                    this.add(checkBox);
                }
        } else {
            for (int i=0;i<symbolit.length; i++) {
                if (symbolit[i][0] != null) {
                    rButton = new JRadioButton("<html>" + symbolit[i][0] + "</html>");
                    rButton.setActionCommand(symbolit[i][0]);
                    rButton.setToolTipText(symbolit[i][1]);
                    rButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
                    group.add(rButton);
                    rButton.addActionListener(new JPanelPerussuureet_RadioButton_actionAdapter(this));
                    this.add(rButton);
                    // setSelected does not fire an ActionEvent, so the default choice from the
                    // first row is put into ps here directly. If that row's symbol is null,
                    // nothing starts selected.
                    if (i == 0) {
                        rButton.setSelected(true);
                        ps.add(symbolit[i][0]);
                    }
                }
            }
        }
    }

    /** Palauttaa valitun perussuureen. Metodia käytetään vain, kun valinta on päätä "one out of many".
        Jos perussuureita ei ole valittu, palautetaan null. **/

    public String getPerussuure() {
        if (ps.size() == 0)
            return null;
        else
            return (String) ps.get(0);
    }

    /** Palauttaa taulukon valituista perussuureista. Jos mitään ei ole valittu, palauttaa null. **/

    public Object[] getPerussuureet() {
        if (ps.size() == 0)
            return null;
        else
            return ps.toArray();
    }

    public void lisaa(String symboli, String nimet) {
        if (montaValintaa) {
            JCheckBox checkBox = new JCheckBox("<html>" + symboli + "</html>");
            checkBox.setActionCommand(symboli);
            checkBox.setToolTipText(nimet);
            checkBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
            checkBox.addItemListener(new JPanelPerussuureet_checkBox_itemAdapter(this));
            this.add(checkBox);
        } else {
            JRadioButton rButton = new JRadioButton("<html>" + symboli + "</html>");
            rButton.setActionCommand(symboli);
            rButton.setToolTipText(nimet);
            rButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
            group.add(rButton);
            rButton.addActionListener(new JPanelPerussuureet_RadioButton_actionAdapter(this));
            this.add(rButton);
        }
        // validate lays out the panel again so the new button is shown; it starts unselected.
        validate();
    }

    public void poista(String symboli) {
        for (int i=0;i<this.getComponentCount(); i++) {
            // Every component is a check box or a radio button, both JToggleButton subclasses, so
            // the cast holds. The symbol is also dropped from ps so that a removed choice is no
            // longer returned.
            if (((JToggleButton) getComponent(i)).getActionCommand().equals(symboli)) {
                this.remove(i);
                ps.remove(symboli);
            }
        }
        repaint();
        validate();
    }

    void radioButton_actionPerformed(ActionEvent e) {
        // Earlier choices are dropped, so getPerussuure and poista see only this one.
        ps.clear();
        ps.add(0, e.getActionCommand());
    }

    void checkBox_itemStateChanged(ItemEvent e) {
        JCheckBox checkBox = (JCheckBox) e.getItemSelectable();
        String symboli = checkBox.getActionCommand();
        // Selecting appends and clearing removes, so getPerussuure in this mode returns the
        // earliest symbol that is still checked.
        if (e.getStateChange() == ItemEvent.SELECTED)
            ps.add(symboli);
        else
            ps.remove(symboli);
    }
}
