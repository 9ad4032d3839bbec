/*
 * A dialog button handler whose kind selects both the action and how target is cast. Kinds 0 and 1
 * confirm on a MainActivity, and kind 1 also finishes it. Any other kind resumes a
 * BarcodeScannerFragment's scanner and cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.checkin.barcode.BarcodeScannerFragment;

import rs.pelveno.app.main.ui.MainActivity;

public final class MainDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;
	
	/**
	 * target must match kind, or the cast in onClick throws ClassCastException.
	 */
	public MainDialogListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0: {
				MainActivity activity = (MainActivity) target;
				activity.handleDialogConfirm();
				break;
			}
			
			case 1: {
				MainActivity activity = (MainActivity) target;
				activity.handleDialogConfirm();
				activity.finish();
				break;
			}
			
			default: {
				BarcodeScannerFragment fragment = (BarcodeScannerFragment) target;
				fragment.resumeCameraScanner(null);
				fragment.onScanDialogClosed();
				dialog.cancel();
			}
		}
	}
}
