/*
 * Action listener that forwards each event from the count combo box to the dialog's handler, which
 * rebuilds the name/symbol fields.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JDialogSyotaPerus_jComboBoxLkm_actionAdapter 
  implements ActionListener {
	
    JDialogSyotaPerus adaptee;

    JDialogSyotaPerus_jComboBoxLkm_actionAdapter(JDialogSyotaPerus adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxLkm_actionPerformed(e);
    }
}
