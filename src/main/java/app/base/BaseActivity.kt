/*
 * Base Activity that builds its presenter in onCreate and keeps the status bar opaque and colored.
 * It also checks connectivity behind a retrying Snackbar and hides the soft keyboard when a touch
 * lands outside the focused text field. Subclasses supply the presenter through createPresenter.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.upgroup.upfit.R

abstract class BaseActivity : AppCompatActivity(), ViewContract {
    lateinit var presenter: BaseViewPresenter<*>
    lateinit var snack: Snackbar

    abstract fun createPresenter(): BaseViewPresenter<*>

    /**
     * Builds a new indefinite Snackbar on every call and shows it only when no connected network
     * is reported; returns true when connected. The retry action calls this method again, which
     * replaces snack, so its dismiss acts on the Snackbar built by that repeat call.
     */
    fun checkConnectionOrShowSnackbar(layout: View): Boolean {
        snack = Snackbar.make(layout, resources.getString(R.string.internet_connection_required), Snackbar.LENGTH_INDEFINITE)
        snack.setAction(resources.getString(R.string.alert_dialog_try_again_button_title)) {
            if (checkConnectionOrShowSnackbar(layout)) snack.dismiss()
        }
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE)
        // A missing service, a service of another type, or no active network all count as offline.
        val isConnected = if (connectivityManager is ConnectivityManager) {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        } else {
            false
        }
        return if (isConnected) true else {
            snack.show()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()

        // Keep the status bar opaque
        val attributes = window.attributes
        // Clears only the translucent-status bit with and plus inv; every other window flag is
        // kept.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes

        // Below API 23 the bar is dark gray, otherwise it takes the app background color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.dark_gray)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.app_background)
        }
    }

    // Hides the keyboard when the user touches outside the focused EditText
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            // Acts only on up and move events while an EditText outside the android.webkit package
            // holds focus, so dragging off the field also hides the keyboard.
            if ((ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText && !view.javaClass.name.startsWith("android.webkit.")) {
                val screenCoords = IntArray(2)
                view.getLocationOnScreen(screenCoords)
                // Maps the screen touch into the parent coordinates that left and top use. A field
                // at screen x 100 with left 20, touched at rawX 150, gives x 70, which is then
                // checked against left and right.
                val x = ev.rawX + view.left - screenCoords[0]
                val y = ev.rawY + view.top - screenCoords[1]
                if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                    view.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev)
    }

    final override val hostActivity: Activity get() = this
}
