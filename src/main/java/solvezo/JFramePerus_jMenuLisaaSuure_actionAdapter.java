/*
 * Forwards each action event it receives, unchanged, to jMenuLisaaSuure_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuLisaaSuure_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuLisaaSuure_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuLisaaSuure_actionPerformed(e);
	}
}
