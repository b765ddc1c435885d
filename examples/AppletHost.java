/*
 * Stand-in for a browser's applet host, which no longer runs here: it gives solvezo.AppletDA an
 * AppletStub whose code base and document base are the current folder, so that AppletDA's
 * "data/..." URLs reach the shipped files, and shows the applet in a window.
 * From the project root, after compiling: java -cp target/classes examples/AppletHost.java
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import solvezo.AppletDA;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    final URL kansio = new File(System.getProperty("user.dir")).toURI().toURL();
    AppletDA applet = new AppletDA();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return kansio; }
      public URL getCodeBase() { return kansio; }
      public String getParameter(String nimi) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int leveys, int korkeus) { }
    });
    JFrame ikkuna = new JFrame("AppletDA");
    ikkuna.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    ikkuna.getContentPane().add(applet);
    applet.init();
    applet.start();
    ikkuna.setSize(200, 80);
    ikkuna.setVisible(true);
  }
}
