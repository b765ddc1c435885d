/*
 * Dialog where the user picks a row count from 1 to 30 and a column count that can never exceed
 * the chosen row count. Construction centres a fixed-size window and lays out two
 * label-over-combo-box columns above a right-aligned Cancel/OK bar. It fills only the row box; the
 * column box is refilled by the row box's item events through the adapter class. Callers reach the
 * combo boxes and buttons through the getters, attach their own OK/Cancel listeners and read the
 * selections themselves.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Tämä on dialogi, jolla käyttäjä antaa rivien ja sarakkeiden määrän.
 */

public class JDialogRivitSarakkeet extends JDialog {
    /**
     * Fixed width and height used both for setSize and for the centring arithmetic, so changing
     * one dimension moves the window as well.
     */
    private int w = 300;
    private int h = 200;
    JPanel jPanelValinta = new JPanel();
	JPanel jPanelOK = new JPanel();
    Border border; 
    TitledBorder titledBorder;
    /**
     * The trailing spaces widen this label so the two columns line up visually.
     */
    JLabel jLabelRivit = new JLabel("rivit              ");
    JLabel jLabelSarakkeet = new JLabel("sarakkeet");
    JComboBox jComboBoxRivit = new JComboBox();
    JComboBox jComboBoxSarakkeet = new JComboBox();
    JButton jButtonOK = new JButton("OK");    
    JButton jButtonPeruuta = new JButton("Peruuta");    
    FlowLayout flowLayoutValinta = new FlowLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * If jbInit throws, the stack trace is printed and the dialog is kept in whatever partly built
     * state it reached.
     */
    public JDialogRivitSarakkeet(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Convenience form with an empty title and a modal dialog.
     */
    public JDialogRivitSarakkeet(Frame frame) {
        this(frame, "", true);
    }
	
	private void jbInit() throws Exception {						
		// aseta näytön keskelle...
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring example: on a 1920x1080 screen x = (1920-300)/2 = 810 and y = (1080-200)/2 =
		// 440.
		int x = (dim.width-w)/2;
		int y = (dim.height-h)/2;
        this.setLocation(x,y);     
		this.setSize(w,h);
        this.setResizable(false);
		border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
		titledBorder = new TitledBorder(border, "Valitse rivien ja sarakkeiden lukumäärä");
		this.getContentPane().setBackground(Color.lightGray);
		this.getContentPane().add(jPanelValinta,BorderLayout.NORTH);	
		this.getContentPane().add(jPanelOK,BorderLayout.SOUTH);
        jLabelRivit.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelRivit.setVerticalAlignment(SwingConstants.BOTTOM);		
		jLabelSarakkeet.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelSarakkeet.setVerticalAlignment(SwingConstants.BOTTOM);		
        // The listener is registered before the row items are added at the end of jbInit, so any
        // item event fired while filling already rebuilds the column box.
        jComboBoxRivit.addItemListener(new JDialogRivitSarakkeet_jComboBoxRivit_itemAdapter(this));
        jLabelSarakkeet.setToolTipText("Valitse rivit ensin");
		jComboBoxSarakkeet.setToolTipText("Valitse rivit ensin");
		jPanelValinta.setLayout(flowLayoutValinta);
		flowLayoutValinta.setHgap(20);		
		jPanelValinta.setBackground(Color.lightGray);
		jPanelValinta.setBorder(titledBorder);
        jPanelValinta.add(jPanel1, null);
        jPanelValinta.add(jPanel2, null);
		jPanelOK.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanelOK.setBackground(Color.lightGray);
		jPanelOK.add(jButtonPeruuta,null);
		jPanelOK.add(jButtonOK,null);		
		jPanel1.setBackground(Color.lightGray);
		jPanel1.setLayout(gridLayout1);
		// One column and two rows stack the label directly above its combo box.
		gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
		gridLayout1.setVgap(10);
        jPanel1.add(jLabelRivit, null);
        jPanel1.add(jComboBoxRivit, null);
		jPanel2.setBackground(Color.lightGray);
		jPanel2.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
		gridLayout2.setVgap(10);
        jPanel2.add(jLabelSarakkeet, null);
        jPanel2.add(jComboBoxSarakkeet, null);		
		// luo rivien lukumäärät 1-30 combo-boksiin...
		for (int i=1; i<=30; i++) {
			// Items are stored as strings, and the item handler parses them back with
			// Integer.parseInt.
			jComboBoxRivit.addItem(""+i);
		}		
	}

	public JComboBox getJComboBoxRivit() {
		return jComboBoxRivit;
	}

	public JComboBox getJComboBoxSarakkeet() {
		return jComboBoxSarakkeet;
	}	

	public JButton getJButtonOK() {
		return jButtonOK;
	}

	public JButton getJButtonPeruuta() {
		return jButtonPeruuta;
	}	

	/**
	 * Rebuilds the column choices as 1..rows from the selected row string; for example, choosing
	 * "4" leaves "1" to "4". A JComboBox fires this event for both deselection and selection, so
	 * the rebuild can run twice per change, which gives the same result. Any earlier column
	 * selection is lost.
	 */
	void jComboBoxRivit_itemStateChanged(ItemEvent e) {
		int rivit = Integer.parseInt((String) jComboBoxRivit.getSelectedItem());
		jComboBoxSarakkeet.removeAllItems();
		for (int i=1; i<=rivit; i++) {
			jComboBoxSarakkeet.addItem(""+i);
		}
	}
}
