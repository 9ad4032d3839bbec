/*
 * Shows the logged-in user's profile, backed by ProfilePresenter. onCreateView binds the cached
 * user, or sends the app to login when there is none, then starts a background fetch of cities and
 * user. The presenter reports back through showUser, which may redirect to first-time,
 * phone-verification or photo-upload flows and then posts UserFetchEvent. The fragment is
 * registered with EventBus from onStart until onDestroyView, and a LogoutEvent clears the stored
 * session and opens login.
 */
package app.profile2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.ProfileMainBinding
import app.navigation.FragmentScreen
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import app.ui.util.redirectIfFirstTime
import app.ui.util.redirectIfPhoneUnverified

import com.upgroup.upfit.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.pelveno.app.core.events.LogoutEvent
import rs.pelveno.app.core.events.OpenCertainFragmentEvent
import rs.pelveno.app.core.events.UpdateUserProfileEvent
import rs.pelveno.app.core.events.UserFetchEvent
import rs.pelveno.app.login.models.User
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.userValidation.ui.UserValidationActivity

class ProfileMainFragment : BaseFragment(), ProfileView {

    companion object {
        const val FIRST_INDEX = 0
    }

    /**
     * Set in onCreateView; showUser and the other users of the binding need it assigned first, or
     * lateinit access throws.
     */
    private lateinit var binding: ProfileMainBinding


    override fun createPresenter(): BasePresenter<*> {
        return ProfilePresenter(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_main, container, false)
        binding.status = this

        // Reads the cached logged user synchronously, so the layout binds before any fetch
        // finishes.
        var user = (presenter as ProfilePresenter).loggedUser

        binding.user = user

        // No logged user means no session: the host activity is replaced by LoginActivity, and
        // returning null leaves this fragment without a view.
        if(user == null) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            activity?.startActivity(loginIntent)
            activity?.finish()
            return null
        }


        // Both fetches run on the IO dispatcher in one coroutine, so the user fetch starts only
        // after fetchCities returns.
        CoroutineScope(Dispatchers.IO).launch {
            (presenter as ProfilePresenter).fetchCities()
            (presenter as ProfilePresenter).fetchUser()
        }.start()

        // Card label and value are made visible only when the member has a card; otherwise the
        // layout's own visibility stays.
        if (user.member.card != null) {
            binding.profileHeader.cardLabel.visibility = View.VISIBLE
            binding.profileHeader.cardValue.visibility = View.VISIBLE
            binding.executePendingBindings()
        }


        user = (presenter as ProfilePresenter).loggedUser

        binding.titleHeader.mBackButton.visibility = View.INVISIBLE

        binding.subtitle = resources.getString(R.string.profile_remaining_balance_title)
        binding.title = resources.getString(R.string.profile_cardDueDateTitle)

        return binding.root
    }


    /**
     * The user is bound even when the fragment is detached; the redirects run only while it is
     * added, since they rely on activity!!.
     */
    override fun showUser(user: User?) {

        binding.user = user

        if(isAdded){
            // A successful first-time redirect ends the call here, skipping the phone check, the
            // avatar check and the UserFetchEvent.
            if(user?.let { it.redirectIfFirstTime(activity!!) } == true){
                return
            }

            user?.let { it.redirectIfPhoneUnverified(activity!!) }


            // The avatar URL is the base_url string followed by uploads/member/medium/ and the
            // file name; a member without an avatar goes to UserValidationActivity to upload one,
            // and this activity finishes.
            if (user?.member?.avatar != null){
                binding.name = getString(R.string.base_url) + "uploads/member/medium/" + user?.member?.avatar
            } else {
                val context = this.context!!
                val intent = Intent(context, UserValidationActivity::class.java)
                intent.putExtra("openUploadFragmet", true)
                startActivity(intent)
                activity?.finish()
            }
        }

        // Posted on every call except when the first-time redirect returned early, including for a
        // null user or a detached fragment.
        EventBus.getDefault().post(UserFetchEvent())
        binding.executePendingBindings()
    }

    override fun openScreen(screen: FragmentScreen) {
        EventBus.getDefault().post(OpenCertainFragmentEvent(screen, null))
    }

    override fun showContact(contact: Any?) {

    }

    override fun showError(message: String?) {
        //nothing yet
    }

    override fun showProgress() {
        //nothing yet
    }

    override fun showLoading() {
        //nothing yet
    }

    override fun hideLoading() {
        //nothing yet
    }

    override fun showMessage(message: String) {
        //nothing yet
    }

    override fun onSaveClick() {
        //nothing yet
    }

    /**
     * The toast needs an attached activity; the session is then cleared by blanking user_prefs,
     * setting is_user_logged_in to false and removing jwt and terms_version before login opens.
     */
    override fun logout() {
        if (activity != null) {
            Toast.makeText(
                activity!!,
                resources.getString(R.string.profile_logout_success),
                Toast.LENGTH_LONG
            )
                .show()
        }

        (presenter as ProfilePresenter).prefs.edit().putString("user_prefs", "").apply()
        (presenter as ProfilePresenter).prefs.edit().putBoolean("is_user_logged_in", false).apply()
        (presenter as ProfilePresenter).prefs.edit().remove("jwt").apply()
        (presenter as ProfilePresenter).prefs.edit().remove("terms_version").apply()
        activity?.finish()
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    override fun showCountryCodes(countryCodes: List<String>) {
        //nothing yet
    }


    /**
     * EventBus rejects a second registration of the same subscriber, so registration is checked
     * first.
     */
    override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stops the presenter's subscription and EventBus delivery before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        (presenter as ProfilePresenter).subscription?.dispose()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun dashboardUpdate(event: UpdateUserProfileEvent) {
        Log.i("Proso", "eventMain")
        (presenter as ProfilePresenter).loggedUser
    }


    /**
     * Runs on the main thread because logout shows a Toast and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun logout(event: LogoutEvent) {
        logout()
    }


    override fun onClose() {
    }
}
