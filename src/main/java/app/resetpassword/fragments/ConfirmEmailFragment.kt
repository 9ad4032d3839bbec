/*
 * Confirmation step that ForgotEmailFragment adds after a reset response, showing the masked
 * address from the "mask_mail" argument. Its back button requests the reset again through
 * ConfirmEmailClickListener's default index. Its title opens the contact-center screen, and its
 * contact view goes to GiveUpClickListener with code 4. Presenter callbacks show errors as short
 * toasts and close the activity on a final message, and success responses are ignored. The
 * presenter's held disposable is disposed when the view is destroyed.
 */
package app.resetpassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentResetPasswordConfirmEmailBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import io.reactivex.internal.disposables.DisposableHelper
import listeners.GiveUpClickListener
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordView
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

class ConfirmEmailFragment : BaseFragment(), ResetPasswordView {
    /**
     * Assigned in onCreateView. ConfirmEmailClickListener also reads binding.root for its
     * connection check, so clicks and loading callbacks depend on it being set.
     */
    lateinit var binding: FragmentResetPasswordConfirmEmailBinding
    public override fun createPresenter(): BasePresenter<*> {
        return ResetPasswordPresenter(this)
    }

    /**
     * Shows a long toast and then finishes the activity, ending the flow. Nothing happens while
     * the fragment is detached.
     */
    override fun showMessageAndFinish(msg: String) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            activity!!.finish()
        }
    }

    override fun showError(error: String?) {
        if (activity != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showErrorMessage(msg: String?) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showResetSuccess(response: ResetPwModelResponse?) {}
    public override fun showLoading() {
        showProgressBar(binding.progressBar)
    }

    public override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentResetPasswordConfirmEmailBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener(ConfirmEmailClickListener(this, defaultIndex))
        // With the default value, a missing "mask_mail" shows an empty subtitle instead of
        // failing.
        binding.subtitleView.setText(arguments?.getString("mask_mail", ""))
        binding.titleView.setOnClickListener(ConfirmEmailClickListener(this, 1))
        binding.contactView.setOnClickListener(GiveUpClickListener(4, this))
        return binding.root
    }

    /**
     * Disposes the presenter's held disposable once the view is torn down. The cast relies on the
     * presenter that createPresenter returned.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ResetPasswordPresenter).disposable?.let { DisposableHelper.dispose(it) }
    }

    companion object {
        const val defaultIndex = 0
    }
}
