/*
 * Entry screen of the password-reset flow. onCreateView wires the close button to
 * ResetPasswordClickListener's default index, which finishes the activity. The submit button and
 * the input field go to ResetPasswordOptionClickListener with indices 0 and 1. Presenter results
 * arrive through ResetPasswordView: errors become short toasts, a final message shows a long toast
 * and closes the activity, loading toggles progressBar, and success responses are ignored.
 */
package app.resetpassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentResetPasswordBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import io.reactivex.internal.disposables.DisposableHelper
import passwordreset.ResetPasswordPresenter
import passwordreset.ResetPasswordView
import rs.pelveno.app.resetPassword.models.ResetPwModelResponse

class ResetPasswordFragment : BaseFragment(), ResetPasswordView {
    /**
     * Assigned in onCreateView. The loading callbacks read progressBar from it, so the view must
     * exist before the presenter reports.
     */
    lateinit var binding: FragmentResetPasswordBinding
    public override fun createPresenter(): BasePresenter<*> {
        return ResetPasswordPresenter(this)
    }

    /**
     * Finishes the activity after queuing the long toast, so the user leaves the reset flow.
     * Nothing happens while the fragment is detached.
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
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        binding.submitButton.setOnClickListener(ResetPasswordOptionClickListener(this, defaultIndex))
        binding.closeButton.setOnClickListener(ResetPasswordClickListener(this, defaultIndex))
        binding.inputField.setOnClickListener(ResetPasswordOptionClickListener(this, 1))
        return binding.root
    }

    /**
     * Disposes the presenter's held disposable once the view is torn down. The cast relies on
     * createPresenter having returned a ResetPasswordPresenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ResetPasswordPresenter).disposable?.let { DisposableHelper.dispose(it) }
    }

    companion object {
        /**
         * ResetPasswordClickListener compares its index with this value: a match closes the
         * activity, and anything else opens ForgotEmailFragment.
         */
        const val defaultIndex = 0
    }
}
