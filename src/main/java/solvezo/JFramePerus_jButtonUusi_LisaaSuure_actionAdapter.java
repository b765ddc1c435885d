/*
 * Forwards each action event it receives, unchanged, to jButtonUusi_LisaaSuure_actionPerformed on
 * the JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonUusi_LisaaSuure_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonUusi_LisaaSuure_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonUusi_LisaaSuure_actionPerformed(e);
    }
}
