/*
 * Forwards each action event it receives, unchanged, to jButtonOK_SyotaSuure_actionPerformed on
 * the JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonOK_SyotaSuure_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonOK_SyotaSuure_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOK_SyotaSuure_actionPerformed(e);
    }
}
