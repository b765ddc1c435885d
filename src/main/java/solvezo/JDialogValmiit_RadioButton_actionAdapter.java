/*
 * Forwards each radio button action event from a dialog row to radioButton_actionPerformed, which
 * stores the selected id.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JDialogValmiit_RadioButton_actionAdapter implements ActionListener {
	JDialogValmiit adaptee;

	JDialogValmiit_RadioButton_actionAdapter(JDialogValmiit adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.radioButton_actionPerformed(e);
	}
}
