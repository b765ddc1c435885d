/*
 * Holds one JFramePerus and hands every action event it receives, unchanged, to that frame's OK
 * handler, so the button logic stays in the frame.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to JFramePerus.jButtonOK_RS_actionPerformed.
 */
class JFramePerus_jButtonOK_RS_actionAdapter implements ActionListener {
  JFramePerus adaptee;

  JFramePerus_jButtonOK_RS_actionAdapter(JFramePerus adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_RS_actionPerformed(e);
  }

}
