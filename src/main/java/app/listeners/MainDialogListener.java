package app.listeners;

import android.content.DialogInterface;

import app.checkin.barcode.BarcodeScannerFragment;

import rs.pelveno.app.main.ui.MainActivity;

public final class MainDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Object target;
	
	public MainDialogListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Kind sets both action and target type: 0 and 1 need a MainActivity, anything else a
		// BarcodeScannerFragment, or the cast fails.
		switch (kind) {
			case 0: {
				MainActivity this_ = (MainActivity) target;
				int s = MainActivity.STATE;
				this_.handleDialogConfirm();
				break;
			}
			
			case 1: {
				MainActivity this_ = (MainActivity) target;
				int s = MainActivity.STATE;
				this_.handleDialogConfirm();
				// Kind 1 closes the activity after the confirm handler runs.
				this_.finish();
				break;
			}
			
			default: {
				BarcodeScannerFragment this_ = (BarcodeScannerFragment) target;
				int s = BarcodeScannerFragment.INITIAL_STATE;
				this_.resumeCameraScanner(null);
				this_.onScanDialogClosed();
				dialog.cancel();
			}
		}
	}
}
