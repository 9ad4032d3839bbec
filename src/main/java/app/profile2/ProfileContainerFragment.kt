/*
 * Hosts the profile screens as child fragments and switches between them on EventBus events.
 * OpenCertainFragmentEvent chooses a screen and adds it on top, and CloseCurrentFragmentEvent pops
 * the child back stack. Both handlers only receive events between onStart and onStop, while the
 * fragment is registered.
 */
package app.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.core.events.OpenCertainFragmentEvent
import app.databinding.AbstractFrameBinding
import app.navigation.FragmentScreen
import com.upgroup.upfit.R
import settings.language.SettingsFragment

class ProfileContainerFragment : Fragment() {
    private lateinit var binding: AbstractFrameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractFrameBinding.inflate(inflater, container, false)

        // On recreation the child fragment manager restores its own fragments, so the main screen
        // is added only on first creation to avoid a duplicate. The handler is called directly
        // here, not through EventBus.
        if (savedInstanceState == null) {
            createCertainProfileFragment(OpenCertainFragmentEvent(FragmentScreen.PROFILE_MAIN_FRAGMENT))
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentFragment(event: CloseCurrentFragmentEvent) {
        // Pops the most recent back-stack entry. The main screen is never put on the back stack,
        // so it stays as the base.
        childFragmentManager.popBackStack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createCertainProfileFragment(event: OpenCertainFragmentEvent) {
        val fragment: Fragment
        val addToBackStack: Boolean
        // Every screen except the main one goes on the back stack so a close event can remove it.
        // An unknown type adds an empty Fragment, which a close also removes.
        when (event.fragmentType) {
            FragmentScreen.PROFILE_MAIN_FRAGMENT -> {
                fragment = ProfileMainFragment()
                addToBackStack = false
            }
            FragmentScreen.PROFILE_UPDATE_FRAGMENT -> {
                fragment = UpdateProfileFragment()
                addToBackStack = true
            }
            FragmentScreen.CHANGE_PASSWORD_FRAGMENT -> {
                fragment = ChangePasswordFragment()
                addToBackStack = true
            }
            FragmentScreen.SETTINGS_FRAGMENT -> {
                fragment = SettingsFragment()
                addToBackStack = true
            }
            FragmentScreen.TERMS_FRAGMENT -> {
                fragment = TermsFragment()
                addToBackStack = true
            }
            FragmentScreen.CONTACT_FRAGMENT -> {
                fragment = ContactFragment()
                addToBackStack = true
            }
            FragmentScreen.UPDATE_PROFILE_UPLOAD_PICTURE_FRAGMENT -> {
                fragment = UpdateProfilePictureFragment()
                addToBackStack = true
            }
            else -> {
                addToBackStack = true
                fragment = Fragment()
            }
        }
        val transaction = childFragmentManager.beginTransaction()
        // Using add rather than replace keeps the earlier screens in the container beneath the new
        // one.
        transaction.add(R.id.fragment_profile_container, fragment)

        if (addToBackStack)
            transaction.addToBackStack(null)

        transaction.commit()
    }


}
