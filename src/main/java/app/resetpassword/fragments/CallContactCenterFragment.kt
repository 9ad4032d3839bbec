/*
 * Shows the contact-center step of the password reset, using the ResetPasswordBinding layout and a
 * ResetPasswordPresenter that it creates for itself. onCreateView wires three views: the action
 * button goes back, the title dials the "Phone" argument through CallContactCenterClickListener,
 * and the status view goes to ActionClickListener with code 6. The presenter reports back through
 * the ResetPasswordView callbacks, which show long toasts, toggle the progress bar or close the
 * activity. Success responses are ignored on this screen.
 */
package app.resetpassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.ResetPasswordBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import clicklisteners.ActionClickListener
import io.reactivex.internal.disposables.DisposableHelper
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordView
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

class CallContactCenterFragment : BaseFragment(), ResetPasswordView {
    /**
     * Assigned in onCreateView. showLoading and hideLoading read it, so they must not be called
     * before the view exists.
     */
    lateinit var binding: ResetPasswordBinding
    public override fun createPresenter(): BasePresenter<*> {
        return ResetPasswordPresenter(this)
    }

    /**
     * Finishes the whole activity, not just this fragment, after queuing the toast. Nothing
     * happens while the fragment is detached.
     */
    override fun showMessageAndFinish(msg: String) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            activity!!.finish()
        }
    }

    override fun showError(error: String?) {
        if (activity != null) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
        }
    }

    override fun showErrorMessage(msg: String?) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }

    override fun showResetSuccess(response: ResetPwModelResponse?) {}
    override fun showLoading() {
        showProgressBar(binding.progressBar)
    }

    override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResetPasswordBinding.inflate(inflater, container, false)
        binding.statusView.setOnClickListener(ActionClickListener(6, this))
        binding.actionButton.setOnClickListener(CallContactCenterClickListener(this, defaultIndex))
        binding.titleView.setOnClickListener(CallContactCenterClickListener(this, 1))
        return binding.root
    }

    /**
     * After the view is gone, this disposes whatever the presenter holds in disposable. The cast
     * relies on createPresenter having built a ResetPasswordPresenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ResetPasswordPresenter).disposable?.let { DisposableHelper.dispose(it) }
    }

    companion object {
        /**
         * CallContactCenterClickListener treats this index as "go back"; any other index dials.
         */
        const val defaultIndex = 0
    }
}
