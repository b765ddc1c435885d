/*
 * Builds a dialog listing quantities, one row per lisaa call, and each row has a checkbox for
 * marking it needed, a radio button for picking the one to solve, and a label. Checkbox item
 * events reach checkBox_itemStateChanged through an adapter, which adds or removes the row's id
 * string in valitut. Radio actions reach radioButton_actionPerformed, which stores the parsed id
 * in idSuureRatk. A JPanelPerussuureet built from the ps array sits above the list and answers
 * getPerussuure. The OK and Peruuta buttons get no listeners here, so callers attach their own
 * through the getters, add rows with lisaa and then read the selections.
 */
package solvezo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Suureiden valitsemiseen käytettävä dialogi.
 */
public class JDialogValmiit extends JDialog {
    /**
     * Dialogin alustavat korkeus ja leveys
     */
    private int w = 700, h = 600;

    private JPanel jPanelValinnat = new JPanel();
    private JPanel jPanelSuureet = new JPanel();
    private JPanel jPanelOK = new JPanel();
    private JLabel jLabelRatkaise = new JLabel("Ratkaise");
    private JLabel jLabelValitse = new JLabel("Valitse");
    private JButton jButtonOK = new JButton("OK");
    private JButton jButtonPeruuta = new JButton("Peruuta");
    /**
     * Wraps jPanelSuureet so that any number of rows added by lisaa can scroll; its preferred size
     * is set in jbInit and again on every resize.
     */
    private JScrollPane scrollPane = new JScrollPane(jPanelSuureet);
    private JScrollPane scrollPanePS = new JScrollPane();
    private FlowLayout flowLayout1 = new FlowLayout();
    private GridLayout gridLayout1 = new GridLayout();
    private JPanel jPanel1 = new JPanel();
    /**
     * Shared by the radio buttons of all rows, so at most one row can be chosen for solving at a
     * time.
     */
    private ButtonGroup group = new ButtonGroup();
    private Border border;
    private TitledBorder titledBorder;
    private BorderLayout borderLayout1 = new BorderLayout();
    private FlowLayout flowLayout2 = new FlowLayout();
    private JPanel jPanelPSuure = new JPanel();
    private JPanel jPanelApu = new JPanel();
    private JLabel jLabelPSuure = new JLabel();
    private FlowLayout flowLayout3 = new FlowLayout();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanelPerussuureet panelPS;

    /**
     * Käytetään Hashmappia valinnoille
     */
    private HashMap valitut = new HashMap();

    /**
     * Ratkaistavan suureen id
     */
    private int idSuureRatk;
  
    /**
     * Construct the dialog
     */
    public JDialogValmiit(Frame frame, String title, String [][] ps) {
	// Delegates with modal set to true, so showing the dialog blocks input to its owner until it
	// closes.
	this(frame, title, true, ps);
    }
    
    /**
     * Construct the dialog
     */
    public JDialogValmiit(Frame frame, String title, boolean modal, String [][] ps) {
	super(frame, title, modal);
	// Any exception from jbInit is only printed and not rethrown, so construction still returns a
	// dialog.
	try {
	    jbInit(ps);
	}
	catch(Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
     * Component initialization
     */
    private void jbInit(String [][] ps) throws Exception  {
	border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
	titledBorder = new TitledBorder(border,"Valitse tarvitsemasi suureet");
	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	// Centers the dialog: on a 1920x1080 screen x = (1920-700)/2 = 610 and y = (1080-600)/2 = 240.
	int x = (dim.width - w) / 2, y = (dim.height - h) / 2;
	this.setLocation(x,y);
	this.setSize(w,h);
	// Sends resize events to this_componentResized, which grows or shrinks the list's scroll pane
	// along with the dialog.
	addComponentListener(new JDialogValmiit_this_componentAdapter(this));
	this.getContentPane().add(jPanelPSuure, BorderLayout.NORTH);
	this.getContentPane().add(jPanelValinnat, BorderLayout.CENTER);
	this.getContentPane().add(jPanelOK,  BorderLayout.SOUTH);
	
	// The initial list viewport is 530x380 (700-170 by 600-220); any later resize replaces it
	// using the width-10, height-200 formula.
	scrollPane.setPreferredSize(new Dimension(w-170,h-220));
	jPanelValinnat.add(scrollPane);
	
	jLabelRatkaise.setToolTipText("Valitse ratkaistava suure");
	jLabelValitse.setToolTipText("Valitse tarvitsemasi suureet");
	jLabelValitse.setText("Valitse");
	jLabelPSuure.setText("Perussuurejärjestelmä");
	jLabelPSuure.setToolTipText("Valitse perussuurejärjestelmä");
	
	jPanelPSuure.setLayout(flowLayout3);
	flowLayout3.setAlignment(FlowLayout.RIGHT);
	jLabelPSuure.setVerticalAlignment(SwingConstants.BOTTOM);
	jPanelPSuure.add(jPanelApu, null);
	jPanelValinnat.setBorder(titledBorder);

	// Zero rows and one column let GridLayout stack any number of rows vertically, with the header
	// row jPanel1 first and each lisaa row after it.
	jPanelSuureet.setLayout(gridLayout1);
	gridLayout1.setColumns(1);
	gridLayout1.setRows(0);
	jPanelSuureet.add(jPanel1, null);
	jPanel1.setLayout(flowLayout2);
	flowLayout2.setAlignment(FlowLayout.LEFT);
	jPanel1.add(jLabelValitse, null);
	jPanel1.add(jLabelRatkaise, null);
	jPanelOK.setLayout(flowLayout1);
	flowLayout1.setAlignment(FlowLayout.RIGHT);
	jPanelOK.add(jButtonPeruuta,null);
	jPanelOK.add(jButtonOK, null);

	//Perussuurejärjestelmäpaneeli
	panelPS = new JPanelPerussuureet(ps,false);
	scrollPanePS = new JScrollPane(panelPS); 
	scrollPanePS.setPreferredSize(new Dimension(100,60));
	jPanelApu.setLayout(gridBagLayout1);
	// The label sits in row 0 and spans two columns, and ipady gives it 6 extra pixels of height.
	jPanelApu.add(jLabelPSuure, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 6));
	// The system panel's scroll pane goes below in row 1, and ipadx adds 60 pixels to its
	// 100-pixel preferred width.
	jPanelApu.add(scrollPanePS, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 60, 0));

     }

    /**
     * @return dialogin OK-nappi
     */
    public JButton getJButtonOK() {
	return jButtonOK;
    }

    public JButton getJButtonPeruuta() {
	return jButtonPeruuta;
    }

    public HashMap getValitut() {
	return valitut;
    }

    public int getIdSuureRatk() {
	return idSuureRatk;
    }

    public String getPerussuure() {
	return panelPS.getPerussuure();
    }

    /**
     * Lisää suureen valintarivin (valintaruutu, ratkaisunappi ja nimi) dialogiin
     */
    public void lisaa(String nimi, String symboli, int idSuure) {
	// Each call appends a new row; ids are not checked for repeats, so adding the same id twice
	// gives two rows that share one valitut key.
	JPanel jPanel = new JPanel();
	FlowLayout flowLayout = new FlowLayout();
	jPanel.setLayout(flowLayout);
	flowLayout.setAlignment(FlowLayout.LEFT);
	flowLayout.setHgap(20);
	JCheckBox checkBox = new JCheckBox();
	JRadioButton rButton = new JRadioButton();
	JLabel label = new JLabel();
	// Symbols longer than five characters wrap the text in html tags, so the label renders it as
	// HTML.
	if(symboli.length()>5){
	    label.setText("<html>"+nimi+"   "+symboli+"</html>");
	} else{
	label.setText(nimi+"   "+symboli);
	}
	label.setFont(new Font("SansSerif", Font.PLAIN, 12));
	// The id travels as the action command string: valitut uses it as a key, and
	// radioButton_actionPerformed parses it back to an int.
	checkBox.setActionCommand(""+idSuure);
	checkBox.addItemListener(new JDialogValmiit_checkBox_itemAdapter(this));
	rButton.setActionCommand(""+idSuure);
	rButton.addActionListener(new JDialogValmiit_RadioButton_actionAdapter(this));
	jPanel.add(checkBox);
	jPanel.add(rButton);	
	jPanel.add(label);	
	group.add(rButton);
	jPanelSuureet.add(jPanel);
    }

    void radioButton_actionPerformed(ActionEvent e) {
	// Until any radio button fires, idSuureRatk keeps its default of 0.
	idSuureRatk = Integer.parseInt(e.getActionCommand());
    }

    void checkBox_itemStateChanged(ItemEvent e) {
	// The cast holds because lisaa attaches this handler's adapter only to JCheckBox instances.
	JCheckBox checkBox = (JCheckBox) e.getItemSelectable();
	String suure = checkBox.getActionCommand();
	if(e.getStateChange()==ItemEvent.SELECTED){
	    // Key and value are the same id string, so the map acts as a set, and selecting the same
	    // id again still leaves a single entry.
	    valitut.put(suure,suure);	    
	}else{
	    valitut.remove(suure);	    
	}
    }

    /**
     * Kun ikkunan kokoa muutetaan, säädetään scrollPanen kokoa.
     * @param e
     */
    void this_componentResized(ComponentEvent e) {
	// At the initial 700x600 size this gives 690x400; validate then lays the panel out again using
	// that preferred size.
	scrollPane.setPreferredSize(new Dimension(getWidth()-10, getHeight()-200));
	repaint();	
	validate();	
    }
}
