/*
 * Forwards each action event it receives, unchanged, to jMenuValmiit_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jMenuValmiit_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuValmiit_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuValmiit_actionPerformed(e);
	}
}
