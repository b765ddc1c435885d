/*
 * Forwards each action event it receives, unchanged, to jButtonOK_SyotaDimensiot_actionPerformed
 * on the JFramePerus passed to its constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonOK_SyotaDimensiot_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonOK_SyotaDimensiot_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOK_SyotaDimensiot_actionPerformed(e);
    }
}
