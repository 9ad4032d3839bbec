/*
 * Drives the forced password change screen. The view reads three fields and checks them locally,
 * then hands a request to ForcePasswordPresenter. The presenter reports back through showLoading,
 * hideLoading, showSuccess and showError. On success the hosting UserValidationActivity picks the
 * next step from its launch intent; onClose instead clears the session and returns to login. The
 * presenter's pending request is disposed in onStop, so a request that finishes after the screen
 * stops no longer reaches it.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentForcePasswordUpdateBinding
import app.databinding.ProgressBaseBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import app.validation.ForcePasswordPresenter
import app.validation.ForcePasswordView
import com.upgroup.upfit.R
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.profile.models.ChangePasswordRequest
import rs.pelveno.app.userValidation.ui.UserValidationActivity

/**
 * Forced password update after the first login: the old (temporary) password, the new one and its
 * confirmation. On success the stored user is no longer first-time and validation goes on with the
 * steps the activity was started with.
 */
class ChangePasswordFragment : BaseFragment(), ForcePasswordView {

    private lateinit var binding: ProgressBaseBinding

    override fun createPresenter(): BasePresenter<*> {
        return ForcePasswordPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForcePasswordUpdateBinding.inflate(inflater, container, false)
        // Binding the fragment as the layout's view model lets the layout call this fragment's
        // handlers, such as onConfirmClick.
        binding.setViewModel(this)
        return binding.root
    }

    override fun onStop() {
        (presenter as ForcePasswordPresenter).disposable?.dispose()
        super.onStop()
    }

    /**
     * The same rules as the profile tab's password change: old and new password of at least 6
     * characters, the confirmation equal to the new one; otherwise a toast and no request.
     */
    override fun onConfirmClick() {
        val oldPassword = binding.inclusion.oldPassword.text.toString()
        val newPassword = binding.inclusion.newPassword.text.toString()
        val confirmation = binding.inclusion.newPasswordConfirm.text.toString()
        // Lengths count UTF-16 chars: for example "abc12" has 5 and is rejected, while "abc123"
        // has 6 and passes. The minimum, 6, is appended to the message text.
        if (oldPassword.length < 6 || newPassword.length < 6) {
            showError(resources.getString(R.string.alertLogin_passwordTooShort) + " 6")
        } else if (newPassword != confirmation) {
            showError(resources.getString(R.string.profile_change_password_new_password_dont_match))
        } else {
            (presenter as ForcePasswordPresenter).changePassword(ChangePasswordRequest(newPassword, oldPassword))
        }
    }

    override fun showSuccess(message: String) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
        // The next step in the activity's order: phone validation, then the avatar or the main screen.
        (activity as? UserValidationActivity)?.apply {
            if (intent.getBooleanExtra("phoneValidationFragment", false)) {
                showPhoneValidation()
            } else {
                openUploadOrMain()
            }
        }
    }

    /**
     * The error handler follows this with showError and its fallback text, so nothing more is
     * shown here.
     */
    override fun showGenericError() {}

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun hideLoading() {
        // isAdded guards against a presenter callback arriving after the fragment was removed from
        // its activity.
        if (isAdded) {
            hideProgressBar(binding.progressBar)
        }
    }

    override fun showLoading() {
        if (isAdded) {
            showProgressBar(binding.progressBar)
        }
    }

    /**
     * The message text leaves validation: the stored session is dropped and the login screen opens.
     */
    override fun onClose() {
        val prefs = (presenter as ForcePasswordPresenter).prefs
        // These are two separate edits, each applied asynchronously: the stored user entry is
        // overwritten and the logged-in flag is cleared.
        prefs.edit().putString("user_prefs", "").apply()
        prefs.edit().putBoolean("is_user_logged_in", false).apply()
        // finish only schedules the close, so the fragment is still attached when its own
        // startActivity runs next.
        activity?.finish()
        startActivity(Intent(activity, LoginActivity::class.java))
    }
}
