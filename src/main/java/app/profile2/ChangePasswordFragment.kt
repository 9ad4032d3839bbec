/*
 * Lets the signed-in user change their password as one screen inside the profile container.
 * onCreateView binds the view and reads the logged user from ProfilePresenter, and opens
 * LoginActivity when there is none. onSaveClick checks the form locally and hands a
 * ChangePasswordRequest to the presenter, which reports back through the ProfileView callbacks.
 * showMessage and onClose post CloseCurrentFragmentEvent, and ProfileContainerFragment answers
 * that by popping this screen off its back stack.
 */
package app.profile2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.FragmentChangePasswordProfileBinding
import app.navigation.FragmentScreen
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.login.models.User
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.profile.models.ChangePasswordRequest

class ChangePasswordFragment: BaseFragment(), ProfileView {
    /**
     * Set in onCreateView and replaced by showUser; onSaveClick sends nothing while it is null.
     */
    private var user: User? = null

    private lateinit var binding: FragmentChangePasswordProfileBinding

    override fun showUser(user: User?) {
        this.user = user
        binding.user = user

        val imageSrc = if (user?.member != null ) user?.member?.avatar else null

        if (imageSrc != null) {
            // The avatar is only a file name joined to the base_url string. For avatar "a.jpg" the
            // label is base_url followed by "uploads/member/medium/a.jpg". With no member or
            // avatar the label keeps its previous value.
            binding.label = getString(R.string.base_url) + "uploads/member/medium/" + user?.member?.avatar
        }

        binding.executePendingBindings()
    }

    override fun createPresenter(): BasePresenter<*> {
        return ProfilePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChangePasswordProfileBinding.inflate(inflater, container, false)
        // The layout calls back into this fragment as its status variable, for example to reach
        // onSaveClick.
        binding.status = this

        user = (presenter as ProfilePresenter).loggedUser

        // With no logged user the login screen is started and the hosting activity finished.
        if (user == null) {
            val activity = activity
            activity?.startActivity(Intent(context, LoginActivity::class.java))
            activity?.finish()
        }

        binding.user = user
        (presenter as ProfilePresenter).loggedUser

        return binding.root
    }

    override fun onDestroy() {
        // The presenter's subscription is disposed here so pending work does not call back into a
        // destroyed view; null means nothing was subscribed.
        val subscription = (presenter as ProfilePresenter).subscription
        if (subscription != null)
            subscription.dispose()

        super.onDestroy()
    }

    override fun showError(message: String?) {
        val activity = activity
        if (activity != null)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showCountryCodes(codes: List<String>) {
    }

    override fun onSaveClick() {
        // Both fields need at least 6 characters. For example, old "secret1" (7) and new "abc" (3)
        // show the too-short toast with " 6" appended to the message, and nothing is sent.
        val oldPasswordLongEnough = binding.changePasswordForm.oldPassword.text.toString().length >= 6
        val newPasswordLongEnough = binding.changePasswordForm.newPassword.text.toString().length >= 6
        var passwordsMatch = false

        if (oldPasswordLongEnough && newPasswordLongEnough) {
            // The match is only checked once both lengths pass, so a short password never also
            // produces the mismatch toast.
            passwordsMatch = binding.changePasswordForm.newPassword.text.toString() == binding.changePasswordForm.newPasswordConfirm.text.toString()
        } else {
            val activity = activity
            if (activity != null)
                Toast.makeText(activity, resources.getString(R.string.alertLogin_passwordTooShort) + " 6", Toast.LENGTH_LONG).show()
        }

        // The request takes the new password first, then the old one. With valid input but a null
        // user nothing is sent and no toast is shown.
        if (oldPasswordLongEnough && newPasswordLongEnough && passwordsMatch && user != null) {
            (presenter as ProfilePresenter).changePassword(ChangePasswordRequest(binding.changePasswordForm.newPassword.text.toString(), binding.changePasswordForm.oldPassword.text.toString()))
        } else if (oldPasswordLongEnough && newPasswordLongEnough && !passwordsMatch){
            val activity = activity
            if (activity != null)
                Toast.makeText(activity, resources.getString(R.string.profile_change_password_new_password_dont_match), Toast.LENGTH_LONG).show()
        }
    }

    override fun showLoading() {
        showProgressBar(binding.progressBar)
    }

    override fun onClose() {
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    /**
     * After the toast the screen closes itself, so a success message also ends this screen.
     */
    override fun showMessage(message: String) {
        val activity = activity
        if (activity != null)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    override fun openScreen(screen: FragmentScreen) {
    }

    override fun showContact(contact: Any?) {
    }

    override fun showProgress() {
    }

    override fun logout() {
    }
}
