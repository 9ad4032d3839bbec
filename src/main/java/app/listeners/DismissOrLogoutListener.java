/*
 * A dialog button handler that uses its mode to either dismiss the dialog or post a LogoutEvent on
 * the default EventBus.
 */
package app.listeners;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import rs.pelveno.app.core.events.LogoutEvent;

public final class DismissOrLogoutListener implements DialogInterface.OnClickListener {
	public final int mode;
	
	public DismissOrLogoutListener(int mode) {
		this.mode = mode;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0: {
				dialog.dismiss();
				break;
			}
			
			// Any mode other than 0 logs out, and the dialog is not dismissed here.
			default: {
				EventBus.getDefault().post(new LogoutEvent());
			}
		}
	}
}
