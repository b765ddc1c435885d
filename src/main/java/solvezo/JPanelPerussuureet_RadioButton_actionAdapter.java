/*
 * Passes each radio button action to the panel's radioButton_actionPerformed, which makes that
 * button's symbol the only choice.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JPanelPerussuureet_RadioButton_actionAdapter implements ActionListener {
    JPanelPerussuureet adaptee;

    JPanelPerussuureet_RadioButton_actionAdapter(JPanelPerussuureet adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.radioButton_actionPerformed(e);
    }
}
