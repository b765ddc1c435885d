/*
 * Forwards each action event it receives, unchanged, to jMenuOhje_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuOhje_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuOhje_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuOhje_actionPerformed(e);
	}
}
