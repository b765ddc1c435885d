/*
 * Forwards each action event unchanged to jButtonPeruuta_actionPerformed on the JFramePerus
 * instance given to the constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonPeruuta_actionAdapter implements ActionListener {
  JFramePerus adaptee;

  JButtonPeruuta_actionAdapter(JFramePerus adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPeruuta_actionPerformed(e);
  }

}
