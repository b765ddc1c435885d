/*
 * Forwards each action event it receives, unchanged, to jMenuItemUusi_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuItemUusi_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuItemUusi_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemUusi_actionPerformed(e);
	}
}
