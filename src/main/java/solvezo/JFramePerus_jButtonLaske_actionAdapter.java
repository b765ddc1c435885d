/*
 * Forwards each action event it receives, unchanged, to jButtonLaske_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonLaske_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jButtonLaske_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonLaske_actionPerformed(e);
	}
}
