/*
 * Step of the reset flow that ResetPasswordClickListener's non-default branch stacks onto
 * ResetPasswordActivity. Its button goes to ActionClickListener with code 7, and its message goes
 * to GiveUpClickListener with code 5. When the presenter calls showResetSuccess, the response's
 * masked mail, phone and plain mail become the arguments of a new ConfirmEmailFragment. Unlike the
 * sibling screens, showMessageAndFinish does nothing here, and loading toggles mProgress instead
 * of progressBar.
 */
package app.resetpassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentResetPasswordForgotEmailBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import clicklisteners.ActionClickListener
import io.reactivex.internal.disposables.DisposableHelper
import listeners.GiveUpClickListener
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordView
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity

class ForgotEmailFragment : BaseFragment(), ResetPasswordView {
    /**
     * Assigned in onCreateView. showLoading and hideLoading read mProgress from it, so they need
     * the view to exist first.
     */
    lateinit var binding: FragmentResetPasswordForgotEmailBinding
    public override fun createPresenter(): BasePresenter<*> {
        return ResetPasswordPresenter(this)
    }

    override fun showMessageAndFinish(msg: String) {}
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

    /**
     * A null response is dropped and the flow does not advance. The keys must match what later
     * screens read: "mask_mail" for the subtitle, "plain_mail" for the repeated request, and
     * "Phone" for the dialer on the contact-center screen.
     */
    override fun showResetSuccess(response: ResetPwModelResponse?) {
        if (response != null) {
            val bundle = Bundle()
            bundle.putString("mask_mail", response.maskMail)
            bundle.putString("Phone", response.phone)
            bundle.putString("plain_mail", response.plainMail)
            (activity as ResetPasswordActivity).addFragment(ConfirmEmailFragment().apply { arguments = bundle }, true)
        }
    }

    public override fun showLoading() {
        showProgressBar(binding.mProgress)
    }

    public override fun hideLoading() {
        hideProgressBar(binding.mProgress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentResetPasswordForgotEmailBinding.inflate(inflater, container, false)
        binding.mMessage.setOnClickListener(GiveUpClickListener(5, this))
        binding.mButton.setOnClickListener(ActionClickListener(7, this))
        return binding.root
    }

    /**
     * Disposes the presenter's held disposable after the view is destroyed. The cast assumes the
     * presenter came from createPresenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ResetPasswordPresenter).disposable?.let { DisposableHelper.dispose(it) }
    }

    companion object {
        const val defaultIndex = 0
    }
}
