/*
 * Forwards each action event it receives, unchanged, to
 * jButtonPoistaAihe_LisaaSuure_actionPerformed on the JFramePerus passed to its constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JFramePerus_jButtonPoistaAihe_LisaaSuure_actionAdapter implements ActionListener{
    JFramePerus adaptee;

    JFramePerus_jButtonPoistaAihe_LisaaSuure_actionAdapter(JFramePerus om) {
	this.adaptee = om;
    }
    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonPoistaAihe_LisaaSuure_actionPerformed(e);
    }
}
