/*
 * Base Fragment that builds its presenter in a final onCreate and offers a connectivity check with
 * a Snackbar whose retry rechecks before rebuilding. hostActivity throws while the fragment is
 * detached, and a detached fragment counts as offline.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.upgroup.upfit.R

abstract class BaseFragment : Fragment(), ViewContract {
    private lateinit var snack: Snackbar
    lateinit var presenter: BasePresenter<*>

    abstract fun createPresenter(): BasePresenter<*>

    /** The presenter as the concrete type [T] the screen built in createPresenter. */
    @Suppress("UNCHECKED_CAST")
    fun <T> presenter(): T = presenter as T

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // presenter is only set once onCreate runs. Reading it earlier throws
        // UninitializedPropertyAccessException.
        presenter = createPresenter()
    }

    /**
     * The retry action dismisses snack once a network is connected; otherwise it runs this method
     * again, which builds and shows a new Snackbar.
     */
    fun checkConnectionOrShowSnackbar(layout: View): Boolean {
        snack = Snackbar.make(layout, resources.getString(R.string.internet_connection_required), Snackbar.LENGTH_INDEFINITE)
        snack.setAction(resources.getString(R.string.alert_dialog_try_again_button_title)) {
            if (isConnected()) {
                snack.dismiss()
            } else {
                checkConnectionOrShowSnackbar(layout)
            }
        }
        return if (isConnected()) {
            true
        } else {
            snack.show()
            false
        }
    }

    /**
     * Throws NullPointerException when the fragment has no activity.
     */
    final override val hostActivity: Activity get() = activity!!

    private fun isConnected(): Boolean {
        // A null activity, a service of another type, or no active network all make this false.
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = connectivityManager?.activeNetworkInfo
        return info != null && info.isConnected
    }

}
