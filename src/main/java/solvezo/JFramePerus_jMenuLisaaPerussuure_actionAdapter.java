package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every menu action unchanged to the frame's
 * jMenuLisaaPerussuure_actionPerformed.
 */
class JFramePerus_jMenuLisaaPerussuure_actionAdapter implements ActionListener {
	JFramePerus adaptee;

	JFramePerus_jMenuLisaaPerussuure_actionAdapter(JFramePerus adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuLisaaPerussuure_actionPerformed(e);
	}
}
