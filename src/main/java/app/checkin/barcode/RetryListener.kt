/*
 * Calls only the fragment's retry, whatever button fired; the dialog itself is not dismissed here.
 */
package app.checkin.barcode

import android.content.DialogInterface

/**
 * "Try again" of the scanner's "no nearby gym" dialog: the fragment repeats the lookup.
 */
class RetryListener(val kind: Int, private val fragment: BarcodeScannerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.retry()
    }
}
