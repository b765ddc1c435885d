/*
 * Forwards each action event it receives, unchanged, to jButtonOK_Valmiit_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonOK_Valmiit_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jButtonOK_Valmiit_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOK_Valmiit_actionPerformed(e);
	}
}
