/*
 * Dialog for entering a system of base quantities. The user picks a count from 0 to 19, and each
 * change rebuilds that many name/symbol text-field pairs in a scrolling panel. After OK, lueTiedot
 * turns the pairs into an n-by-2 array, or null if there are none or any field is empty. Callers
 * attach their own listeners to the buttons obtained through the getters.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**  
 * Tämä on dialogi, jolla käyttäjä antaa perussuureiden tiedot.
 */



public class JDialogSyotaPerus extends JDialog {
    private int w = 500;
    private int h = 400;
	JPanel jPanelValinta = new JPanel();
    JPanel jPanelSuureet = new JPanel();
	JPanel jPanelOK = new JPanel();
    Border border; 
    TitledBorder titledBorder;
    JButton jButtonOK = new JButton("OK");    
    JButton jButtonPeruuta = new JButton("Peruuta");    
    FlowLayout flowLayout1 = new FlowLayout();
	JScrollPane scrollPane = new JScrollPane(jPanelSuureet);	
	JLabel jLabelLkm = new JLabel("Valitse perussuureiden lukumäärä");
	JLabel jLabelNimet = new JLabel("Nimet                        ");
	JLabel jLabelSymbolit = new JLabel("Symbolit");
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanelLkm = new JPanel();
	JPanel jPanelOhje = new JPanel();
	JComboBox jComboBoxLkm = new JComboBox();

    /** Konstruktori */
    public JDialogSyotaPerus(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public JDialogSyotaPerus(Frame frame, String title) {
        this(frame, title, true);
    }
	
	/** Luo graafisen käyttöliittymän dialogiin */
	private void jbInit() throws Exception {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (dim.width-w)/2;
		int y = (dim.height-h)/2;
        this.setLocation(x,y);
		this.setSize(w,h);
        // This dialog is resizable, and extra space goes to the scroll pane in the CENTER region.
        this.setResizable(true);		
		border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
		titledBorder = new TitledBorder(border, "Syötä perussuurejärjestelmän tiedot");
		this.getContentPane().setBackground(Color.lightGray);
		this.getContentPane().add(jPanelValinta,BorderLayout.NORTH);
        this.getContentPane().add(scrollPane,BorderLayout.CENTER);        		
		this.getContentPane().add(jPanelOK,BorderLayout.SOUTH);	
        
		// piirto ruudulle
		jPanelValinta.setLayout(gridLayout1);
		// gridLayout1 is shared by the header panel and the fields panel: one column, one row per
		// child.
		jPanelSuureet.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(0);
		// The listener is in place before the counts are added, so any action event fired while
		// filling runs the handler while the field panel is still empty or small.
		jComboBoxLkm.addActionListener(new JDialogSyotaPerus_jComboBoxLkm_actionAdapter(this));
		jPanelOK.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanelOK.setBackground(Color.lightGray);
		jPanelOK.add(jButtonPeruuta,null);
		jPanelOK.add(jButtonOK,null);
		jPanelValinta.add(jPanelLkm, null);
		jPanelValinta.add(jPanelOhje, null);		
		jPanelValinta.setBorder(titledBorder);		
		jPanelLkm.add(jLabelLkm);
		jPanelLkm.add(jComboBoxLkm, null);
		jPanelOhje.add(jLabelNimet);
		jPanelOhje.add(jLabelSymbolit);
		// luo perussuureiden lukumäärät 0-19 combo-boksiin...
		for (int i=0; i<20; i++) {
			jComboBoxLkm.addItem(""+i);
		}
	}
	
	public JButton getJButtonOK() {
		return jButtonOK;
	}

	public JButton getJButtonPeruuta() {
		return jButtonPeruuta;
	}		

	public String[][] lueTiedot() {
        
		int lkm = jPanelSuureet.getComponentCount();		
		// No rows means no usable data, so the result is null rather than an empty array.
		if (lkm == 0) return null;		
		String[][] tiedot = new String[lkm][2];
		JPanel jPanelApu;
		for (int i=0; i<lkm; i++) {
			jPanelApu = (JPanel) jPanelSuureet.getComponent(i);
			// Relies on each row panel built by the handler holding the name field at index 0 and
			// the symbol field at index 1.
			JTextField tFnimi = (JTextField) jPanelApu.getComponent(0);
			JTextField tFsym = (JTextField) jPanelApu.getComponent(1);	
			String nimi = tFnimi.getText();
			String sym = tFsym.getText();
			// Only an exactly empty name or symbol is rejected, and it discards the whole result,
			// not just that row.
			if (nimi.equals("") || sym.equals("")) return null;
			tiedot[i][0] = nimi;
			tiedot[i][1] = sym;
		}
		return tiedot;
	}

	void jComboBoxLkm_actionPerformed(ActionEvent e) {
		// luo sopiva määrä tekstikenttiä, joissa on suureiden nimet ja symbolit...
		int lkm = Integer.parseInt((String) jComboBoxLkm.getSelectedItem());
		jPanelSuureet.removeAll();
		for (int i=0; i<lkm; i++) {
			JPanel jPanelApu = new JPanel();
			JTextField textFieldNimi = new JTextField(15); // leveys on 15 saraketta
			JTextField textFieldSym = new JTextField(15); // leveys on 15 saraketta
			jPanelSuureet.add(jPanelApu);
			jPanelApu.add(textFieldNimi);
			jPanelApu.add(textFieldSym);
		}
		// The fields panel's children changed, so the dialog is repainted and validated again to
		// lay out and show the new rows.
		this.repaint();
		this.validate();		
	}
}
