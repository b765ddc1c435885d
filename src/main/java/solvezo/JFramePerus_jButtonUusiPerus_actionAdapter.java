/*
 * Forwards each action event it receives, unchanged, to jButtonUusiPerus_actionPerformed on the
 * JFramePerus given at construction.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonUusiPerus_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonUusiPerus_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonUusiPerus_actionPerformed(e);
    }
}
