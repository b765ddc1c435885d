/*
 * Forwards each action event it receives, unchanged, to jButtonPoista_LisaaSuure_actionPerformed
 * on the JFramePerus passed to its constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonPoista_LisaaSuure_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonPoista_LisaaSuure_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonPoista_LisaaSuure_actionPerformed(e);
    }
}
