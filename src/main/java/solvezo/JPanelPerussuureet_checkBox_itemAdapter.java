/*
 * Passes each check box state change to the panel's checkBox_itemStateChanged, which adds or
 * removes that symbol.
 */
package solvezo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class JPanelPerussuureet_checkBox_itemAdapter implements ItemListener {
    JPanelPerussuureet adaptee;

    JPanelPerussuureet_checkBox_itemAdapter(JPanelPerussuureet adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.checkBox_itemStateChanged(e);
    }
}
