/*
 * Forwards each action event it receives, unchanged, to jButtonOKUusi_LisaaPerus_actionPerformed
 * on the JFramePerus passed to its constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonOKUusi_LisaaPerus_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonOKUusi_LisaaPerus_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	    adaptee.jButtonOKUusi_LisaaPerus_actionPerformed(e);
    }
}
