/*
 * Passes each checkbox item event to checkBox_itemStateChanged, which adds or removes that row's
 * id in valitut.
 */
package solvezo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class JDialogValmiit_checkBox_itemAdapter implements ItemListener {
	JDialogValmiit adaptee;

	JDialogValmiit_checkBox_itemAdapter(JDialogValmiit adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.checkBox_itemStateChanged(e);
	}
}
