/*
 * Forwards each action event it receives, unchanged, to jButtonOK_SyotaPerus_actionPerformed on
 * the JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonOK_SyotaPerus_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonOK_SyotaPerus_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOK_SyotaPerus_actionPerformed(e);
    }
}
