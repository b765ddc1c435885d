/*
 * Forwards only key-typed events to panelM_keyTyped; key presses and releases fall to KeyAdapter's
 * empty defaults.
 */
package solvezo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JFramePerus_panelM_keyAdapter extends KeyAdapter{
    JFramePerus adaptee;

    JFramePerus_panelM_keyAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void keyTyped(KeyEvent e){
	adaptee.panelM_keyTyped(e);
    }
}
