/*
 * Forwards each action event it receives, unchanged, to jMenuTiedot_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuTiedot_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuTiedot_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuTiedot_actionPerformed(e);
	}
}
