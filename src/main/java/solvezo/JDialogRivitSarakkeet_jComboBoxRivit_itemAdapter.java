/*
 * Item listener that forwards each event from the row combo box to the dialog's package-private
 * handler, which rebuilds the column choices.
 */
package solvezo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class JDialogRivitSarakkeet_jComboBoxRivit_itemAdapter 
  implements ItemListener {

  JDialogRivitSarakkeet adaptee;

  JDialogRivitSarakkeet_jComboBoxRivit_itemAdapter(JDialogRivitSarakkeet adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxRivit_itemStateChanged(e);
  }
}
