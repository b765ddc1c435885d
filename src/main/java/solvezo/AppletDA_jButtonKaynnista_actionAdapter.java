/*
 * Forwards each action event unchanged to jButtonKaynnista_actionPerformed on the AppletDA
 * instance given to the constructor.
 */
package solvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletDA_jButtonKaynnista_actionAdapter implements ActionListener {
  AppletDA adaptee;

  AppletDA_jButtonKaynnista_actionAdapter(AppletDA adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonKaynnista_actionPerformed(e);
  }
}
