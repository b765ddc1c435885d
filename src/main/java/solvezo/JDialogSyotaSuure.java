/*
 * Dialog for defining one new quantity. The top shows name and symbol text fields above a
 * "Dimensiot" heading, and a scrolling centre holds one JPanelDimensio per call to lisaa. getNimi
 * and getSymboli return the raw field text unchecked. lueTiedot collects each dimension panel's
 * value and gives null if any panel yields null.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Tämä on dialogi, jolla käyttäjä antaa uuden suureen tiedot.
 */

public class JDialogSyotaSuure extends JDialog {
    /**
     * Fixed size, centred like the other dialogs: on a 1920x1080 screen the window lands at (760,
     * 390).
     */
    private int w = 400;
    private int h = 300;
    JPanel jPanelValinta = new JPanel();
    JPanel jPanelSuureet = new JPanel();
    JPanel jPanelOK = new JPanel();
    JButton jButtonOK = new JButton("OK");    
    JButton jButtonPeruuta = new JButton("Peruuta");    
    FlowLayout flowLayoutOik = new FlowLayout();        
    FlowLayout flowLayoutVas = new FlowLayout();
	JLabel jLabelNimi = new JLabel("Nimi      ");
	JLabel jLabelSymboli = new JLabel("Symboli");	
	JLabel labelTyhja = new JLabel();
	JLabel jLabelDim = new JLabel("Dimensiot");	
	JTextField textFNimi = new JTextField(15);
	JTextField textFSymboli = new JTextField(15);	
	GridLayout gridLayout1 = new GridLayout();
	JScrollPane scrollPane = new JScrollPane(jPanelSuureet);	

    /** Konstruktori */
    public JDialogSyotaSuure(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public JDialogSyotaSuure(Frame frame, String title) {
        this(frame, title, true);
    }
	
	/** Luo graafisen käyttöliittymän dialogiin */
	private void jbInit() throws Exception {		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (dim.width-w)/2;
		int y = (dim.height-h)/2;
        this.setLocation(x,y);
		this.setSize(w,h);
        this.setResizable(false);        		
		Border border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        TitledBorder titledBorder = new TitledBorder(border, "Anna suureen tiedot");
		this.getContentPane().setBackground(Color.lightGray);
		this.getContentPane().add(jPanelValinta,BorderLayout.NORTH);	
        this.getContentPane().add(scrollPane,BorderLayout.CENTER);        
		this.getContentPane().add(jPanelOK,BorderLayout.SOUTH);
		jPanelOK.setLayout(flowLayoutOik);
		flowLayoutOik.setAlignment(FlowLayout.RIGHT);				
		jPanelOK.setBackground(Color.lightGray);
		jPanelOK.add(jButtonPeruuta,null);
		jPanelOK.add(jButtonOK,null);
        
		jPanelValinta.setBorder(titledBorder);
		jPanelValinta.setLayout(gridLayout1);
		// One GridLayout with zero rows and one column stacks the children of both the header and
		// the dimension panels vertically.
		jPanelSuureet.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(0);
		// flowLayoutVas is shared by the name row, the symbol row and every wrapper made in lisaa,
		// so changing it affects all of them.
		flowLayoutVas.setAlignment(FlowLayout.LEFT);
		JPanel jPanelNimi = new JPanel();
		jPanelNimi.setLayout(flowLayoutVas);				
		jPanelValinta.add(jPanelNimi);
		jPanelNimi.add(jLabelNimi);
		jPanelNimi.add(textFNimi);
		JPanel jPanelSym = new JPanel();
		jPanelSym.setLayout(flowLayoutVas);				
		jPanelValinta.add(jPanelSym);
		jPanelSym.add(jLabelSymboli);
		jPanelSym.add(textFSymboli);
		// The empty label is a spacer row above the "Dimensiot" heading.
		jPanelValinta.add(labelTyhja);
		jPanelValinta.add(jLabelDim);		
	}
	
	/**
	 * Returns the text as typed, possibly an empty string; no check is made here.
	 */
	public String getNimi() {
		return textFNimi.getText();	
	}
	
	public String getSymboli() {
		return textFSymboli.getText();	
	}
	
	/**
	 * Index 0 is used because lisaa puts only the JPanelDimensio in each wrapper. With no rows
	 * added, the result is an empty array.
	 */
	public String[] lueTiedot() {
		int lkm = jPanelSuureet.getComponentCount();
		String[] dimensiot = new String[lkm];
		JPanel apu;
		for (int i=0; i<lkm; i++) {
			apu = (JPanel) jPanelSuureet.getComponent(i);
			JPanelDimensio dim = (JPanelDimensio) apu.getComponent(0);
			dimensiot[i] = dim.lueArvot();
			if (dimensiot[i] == null) return null;
		}		
		return dimensiot;
	}

	public JButton getJButtonOK() {
		return jButtonOK;	
	}
	
	public JButton getJButtonPeruuta() {
		return jButtonPeruuta;	
	}

	/**
	 * Adds a dimension row with no prefilled values (null). It must be called before lueTiedot to
	 * have anything to read.
	 */
	public void lisaa(ArrayList symbolit) {
		JPanelDimensio dim = new JPanelDimensio(symbolit, null);
		JPanel apu = new JPanel();
		apu.add(dim);
		apu.setLayout(flowLayoutVas);
		jPanelSuureet.add(apu);	
	}
}
