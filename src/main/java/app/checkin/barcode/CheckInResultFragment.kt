/*
 * Makes one check-in call for the saved user and the scanned entity, then shows either the success
 * profile or a failure message with retry texts. On first creation it asks the presenter for the
 * user, and showUser decodes the member token and calls checkIn with the entityUUID argument and
 * the stored device id. The presenter answers through the loading, response and error callbacks.
 * Leaving the screen posts bus events that reset scanning and pop this fragment. A recreated
 * instance pops itself instead of checking in again.
 */
package app.checkin.barcode

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.FragmentCheckInResultBinding
import app.events.CheckInResetEvent
import app.main.rx.CheckInResultPresenter
import app.main.rx.CheckInResultView
import com.upgroup.upfit.R
import java.nio.charset.StandardCharsets
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.checkin.models.CheckInResponse
import rs.pelveno.app.core.events.ChangeTabPageEvent
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.login.models.User

class CheckInResultFragment : BaseFragment(), CheckInResultView {
    lateinit var binding: FragmentCheckInResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_result, container, false)
        // Only a fresh instance triggers the check-in. A restored instance removes itself from its
        // manager's back stack.
        if (savedInstanceState == null) {
            (presenter as CheckInResultPresenter).retrieveUserAndCheckIn()
        } else {
            fragmentManager?.popBackStackImmediate()
        }
        binding.handler = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each destruction of the view posts the reset and close events.
        resumeScanning()
        (presenter as CheckInResultPresenter).onDestroy()
    }

    override fun showUser(user: User?) {
        if (user != null) {
            binding.headerText = resources.getString(R.string.maintaining_check_in)
            // An empty string stands in when no device id is stored.
            var deviceId = (presenter as CheckInResultPresenter).prefs.getString("device_id", "") ?: ""

            // The member token is stored Base64-encoded
            (presenter as CheckInResultPresenter).checkIn(user.member!!.token?.let {
                // The token is decoded from Base64 into UTF-8 text, and a null token becomes an
                // empty string. Malformed Base64 makes decode throw IllegalArgumentException.
                String(Base64.decode(it.toByteArray(StandardCharsets.UTF_8),
                    Base64.DEFAULT), StandardCharsets.UTF_8)
            } ?: "",
                (arguments?.getString("entityUUID") ?: ""), deviceId)
            binding.executePendingBindings()
        }
    }

    override fun onCheckInDismissed() {
        // The events go out in order: reset scanning, close this child, then switch to tab 0.
        EventBus.getDefault().post(CheckInResetEvent())
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
        EventBus.getDefault().post(ChangeTabPageEvent(0))
    }

    override fun hideLoading() {
        binding.loadingLayout.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingLayout.progressBar.visibility = View.VISIBLE
    }

    override fun showError(message: String?) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun showCheckInResponse(checkInResponse: CheckInResponse) {
        binding.profile.rootLayout.visibility = View.VISIBLE
        binding.setFooterText(checkInResponse.entity)
        // Expects entryTime to hold a space, so that "X Y" puts X in the status text and Y in the
        // caption.
        binding.setStatusText(checkInResponse.entryTime?.split(" ")?.get(0))
        binding.setCaptionText(checkInResponse.entryTime?.split(" ")?.get(1))
        binding.hintText = resources.getString(R.string.QRCode_ChekIn_successTitle)
        binding.setDescriptionText(checkInResponse.member!!
            .firstName + " " + checkInResponse.member
            .lastName)
        // The image URL joins the base_url resource, a fixed uploads path and the member's image
        // file name.
        binding.setTitleText(resources.getString(R.string.base_url) + "uploads/member/medium/" + checkInResponse.member.imageFileName)
        // A null button text is shown on success, unlike the retry text used on failure.
        binding.buttonText = null
        binding.messageText = resources.getString(R.string.finish_check_in)
        binding.executePendingBindings()
    }

    override fun showCheckInError(message: String?) {
        binding.subtitle.rootLayout.visibility = View.VISIBLE
        binding.subtitleText = resources.getString(R.string.QRCode_ChekIn_failTitle)
        binding.detailText = message
        binding.buttonText = resources.getString(R.string.QRCode_ChekIn_tryAgain)
        binding.messageText = resources.getString(R.string.QRCode_ChekIn_cancel)
        binding.executePendingBindings()
    }

    override fun createPresenter(): CheckInResultPresenter {
        return CheckInResultPresenter(this)
    }

    override fun resumeScanning() {
        // Posts the same two events as dismissal, but without the tab change.
        EventBus.getDefault().post(CheckInResetEvent())
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }
}
