/*
 * Relays only the dialog's resize events to this_componentResized; other component events fall to
 * ComponentAdapter's empty defaults.
 */
package solvezo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class JDialogValmiit_this_componentAdapter extends ComponentAdapter
{
	JDialogValmiit adaptee;

	JDialogValmiit_this_componentAdapter(JDialogValmiit adaptee)
	{
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e)
	{
		adaptee.this_componentResized(e);
	}
}
