/*
 * Profile-editing screen that acts as the ProfilePresenter's view. It inflates the binding, takes
 * the logged-in user, requests country codes and wires up the prefix spinner and the email and
 * phone watchers. The presenter then drives loading, messages, user display and the country list
 * through the ProfileView methods. Saving builds an update request from the user's fields plus the
 * prefixed phone number. Navigation and closing go out as EventBus events; the bus is registered
 * in onStart and released, together with the presenter's subscription, in onDestroyView.
 */
package app.profile2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import com.upgroup.upfit.R
import app.databinding.FragmentUpdateProfileBinding
import app.navigation.FragmentScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.edit.ProfilePresenter
import app.profile.edit.ProfileView
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.OpenCertainFragmentEvent
import rs.pelveno.app.core.events.UpdateUserProfileEvent
import rs.pelveno.app.login.models.User
import rs.pelveno.app.profile.models.ProfileUpdateModelRequest
import app.ui.util.TextWatcherAdapter
import app.ui.util.hideProgressBar
import app.ui.util.redirectIfFirstTime
import app.ui.util.redirectIfPhoneUnverified
import app.ui.util.showProgressBar

class UpdateProfileFragment : BaseFragment(),ProfileView{
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUpdateProfileBinding

    /**
     * Only assigned inside onSaveClick, just before the request is built.
     */
    lateinit var phoneNumber:String
    /**
     * Prepended to the typed number on save; while it stays empty, the number is sent without a
     * prefix.
     */
    var phonePrefix = ""

    /**
     * Starts as the presenter's logged user and is replaced whenever showUser runs.
     */
    var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUpdateProfileBinding.inflate(inflater,container,false)
        binding.profileState = this
        user = (presenter as ProfilePresenter).loggedUser
        (presenter as ProfilePresenter).getCountryCodes()
        binding.changeProfile.codePrefixSpinner.onItemSelectedListener = CountrySelectionListener(this)
        binding.user = user
        binding.changeProfile.editTextProfileEmailUpdate.addTextChangedListener(TextWatcherAdapter(EmailChangeHandler(this)))
        binding.changeProfile.editTextProfilePhoneNumberValidation.addTextChangedListener(TextWatcherAdapter(PhoneChangeHandler(this)))

        (presenter as ProfilePresenter).loggedUser
        return binding.root
    }

    override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    override fun showLoading() {
        showProgressBar(binding.progressBar)
    }

    /**
     * Shows the fixed profile-updated string and ignores the message argument; nothing is shown
     * when the fragment is detached.
     */
    override fun showMessage(message: String) {
        activity?.let {
            val infoText = resources.getString(R.string.profile_updated_success)
            Toast.makeText(it, infoText, Toast.LENGTH_LONG).show()
        }
    }

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The user is stored and rebound first, so the binding is updated even for a null user. The
     * redirects and avatar URL run only when a member is present, and activity!! throws if the
     * fragment is detached.
     */
    override fun showUser(user: User?) {
        this.user = user
        binding.user = user
        user?.member?.let { member ->
            activity!!.let {
                user.redirectIfFirstTime(it)
                user.redirectIfPhoneUnverified(it)
                member.avatar?.let { url ->
                    binding.title = getString(R.string.base_url) + "uploads/member/medium/$url"
                }
            }
        }
        // Applies the new user and title to the views immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun logout() {
    }

    override fun showContact(contact: Any?) {
    }

    override fun onSaveClick() {
        // Only members that already have a UUID can submit a profile update
        if (user?.member?.uuid.isNullOrEmpty().not()) {
            // For example, prefix "+381" and typed "641234567" give "+381641234567". Missing name
            // or email fields are sent as "", and a missing city as 0.
            phoneNumber = phonePrefix + binding.changeProfile.editTextProfilePhoneNumberValidation.text
            val request = ProfileUpdateModelRequest(
                user?.member?.firstName ?: "",
                user?.member?.lastName ?: "",
                user?.member?.email ?: "",
                phoneNumber,
                user?.member?.city ?: 0
            )
            (presenter as ProfilePresenter).updateProfile(request)
        }
    }

    override fun closeFragment() {
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    // The profile header's tap (its "change profile image" line) opens the picture screen.
    override fun onPersonalDetailsClick() = openUpdateUploadProfile()

    override fun showProgress() {}

    override fun openUpdateUploadProfile() {
        EventBus.getDefault().post(OpenCertainFragmentEvent(FragmentScreen.UPDATE_PROFILE_UPLOAD_PICTURE_FRAGMENT))
    }

    override fun showCountryCodes(countries: List<String>) {
        if (countries != null) {
            // context!! throws if the fragment is not attached.
            val countryAdapter = ArrayAdapter(context!!, R.layout.spinner_dropdown_item, countries)
            binding.changeProfile.codePrefixSpinner.adapter = countryAdapter
            // If several entries match the member's prefix, the last match is selected. With no
            // match, the spinner keeps its default first item.
            countries.mapIndexed { idx, country ->
                if (country == user?.member?.countryPrefix) {
                    binding.changeProfile.codePrefixSpinner.setSelection(idx)
                }
            }
            binding.executePendingBindings()
        }
    }

    override fun openScreen(screen: FragmentScreen) {

    }

    /**
     * Every `presenter as ProfilePresenter` cast in this class expects this type.
     */
    override fun createPresenter(): BasePresenter<*> = ProfilePresenter(this)

    override fun onStart() {
        super.onStart()
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice, and onStart can run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        (presenter as ProfilePresenter).subscription?.dispose()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread while the fragment is registered between onStart and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdate(event: UpdateUserProfileEvent) {
        Log.i("Proso", "event")
        (presenter as ProfilePresenter).loggedUser
    }
}
