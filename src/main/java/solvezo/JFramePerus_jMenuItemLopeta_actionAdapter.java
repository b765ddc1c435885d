/*
 * Forwards each action event it receives, unchanged, to jMenuItemLopeta_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuItemLopeta_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuItemLopeta_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemLopeta_actionPerformed(e);
	}
}
