/*
 * Dialog that shows one row per quantity, each row pairing a name label with a JPanelDimensio
 * input, inside a scroll pane, plus a checkbox beside Cancel/OK. Callers add rows with lisaa
 * before showing it, then read lueTiedot and jatketaanko. lueTiedot relies on the child order that
 * lisaa builds, so both must change together.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Tämä on dialogi, jolla käyttäjä antaa uusien dimensioiden tiedot.
 */

public class JDialogSyotaDimensiot extends JDialog {
    private int w = 800;
    private int h = 600;
	/**
	 * One FlowLayout instance lays out both the OK bar and every row panel built in lisaa, so
	 * changing its alignment affects all of them.
	 */
	FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT);	
	/**
	 * Zero rows and one column means a single column that grows by one row per child. This
	 * instance is shared by the rows container and each row's label panel.
	 */
	GridLayout gridLayout1 = new GridLayout(0, 1);
    JPanel jPanelValinta = new JPanel();
    JPanel jPanelSuureet = new JPanel(gridLayout1);
	JPanel jPanelOK = new JPanel(flowLayout1);	
    Border border; 
    TitledBorder titledBorder;
	JCheckBox checkbox = new JCheckBox("Jatka perussuurejärjestelmien lisäämistä.");
    JButton jButtonOK = new JButton("OK");    
    JButton jButtonPeruuta = new JButton("Peruuta"); 
	JScrollPane scrollPane = new JScrollPane(jPanelSuureet);	

    public JDialogSyotaDimensiot(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public JDialogSyotaDimensiot(Frame frame, String title) {
        this(frame, title, true);
    }
	
	private void jbInit() throws Exception {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (dim.width-w)/2;
		int y = (dim.height-h)/2;
        this.setLocation(x,y);
		this.setSize(w,h);
        this.setResizable(false); 
        border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder = new TitledBorder(border, "Syötä uudet dimensiot");
		this.getContentPane().setBackground(Color.lightGray);
		this.getContentPane().add(jPanelValinta,BorderLayout.NORTH);	
		this.getContentPane().add(jPanelOK,BorderLayout.SOUTH);	
		jPanelValinta.setBorder(titledBorder);
		jPanelValinta.add(scrollPane);
		// The preferred size fixes the scroll viewport at 500x500 inside the 800x600 dialog;
		// longer lists scroll.
		scrollPane.setPreferredSize(new Dimension(500, 500));		
		jPanelOK.setBackground(Color.lightGray);	
		jPanelOK.add(checkbox,null);	
		jPanelOK.add(jButtonPeruuta,null);
		jPanelOK.add(jButtonOK,null);			
	}

	public JButton getJButtonOK() {
		return jButtonOK;
	}

	public JButton getJButtonPeruuta() {
		return jButtonPeruuta;
	}

    /**
     * Reports only the checkbox state; the dialog itself does nothing with it.
     */
    public boolean jatketaanko() {
        return checkbox.isSelected();
    }
	
	void lisaa(String nimi, ArrayList symbolit, String[] esiTaytto, boolean eiSymbolia) {
		// Wrapping the name in html tags makes the label render nimi as HTML.
		JLabel label = new JLabel("<html>"+nimi+"</html>");
        label.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// The empty label takes the first grid cell, so the name sits in the second, lower cell.
		JLabel labelApu = new JLabel();
		final JPanel apu = new JPanel();
		apu.setLayout(gridLayout1);
		apu.add(labelApu);
		apu.add(label);
		JPanelDimensio panelD = new JPanelDimensio(symbolit, esiTaytto, eiSymbolia);
		final JPanel apu2 = new JPanel();
		apu2.setLayout(flowLayout1);
		// Order matters: the JPanelDimensio must be child index 1 of apu2 because lueTiedot reads
		// getComponent(1).
		apu2.add(apu);
		apu2.add(panelD);
		apu2.add(new JLabel("                      "));
		jPanelSuureet.add(apu2);
	}
	
	/**
	 * Same as the four-argument form with eiSymbolia false.
	 */
	void lisaa(String nimi, ArrayList symbolit, String[] esiTaytto) {
		lisaa(nimi, symbolit, esiTaytto, false);
	}
	
	/**
	 * Returns one string per row, in the order the rows were added. As soon as any row's lueArvot
	 * gives null, the whole result is null. With no rows it returns an empty array rather than
	 * null.
	 */
	String[] lueTiedot() {
		int lkm = jPanelSuureet.getComponentCount();
		String[] dimensiot = new String[lkm];
		JPanel apu;
		for (int i=0; i<lkm; i++) {
			apu = (JPanel) jPanelSuureet.getComponent(i);
			JPanelDimensio dim = (JPanelDimensio) apu.getComponent(1);
			dimensiot[i] = dim.lueArvot();
			if (dimensiot[i] == null) return null;
		}
		return dimensiot;
	}
}
