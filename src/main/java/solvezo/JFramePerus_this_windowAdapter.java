/*
 * Forwards only the window-closing event to this_windowClosing; other window events use
 * WindowAdapter's empty defaults.
 */
package solvezo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JFramePerus_this_windowAdapter extends WindowAdapter {
	JFramePerus adaptee;

	JFramePerus_this_windowAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
