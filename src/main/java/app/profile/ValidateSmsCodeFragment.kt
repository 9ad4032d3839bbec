/*
 * Collects the SMS code that confirms the user's phone number. Its presenter checks the code
 * against the "phone_number" argument. On success, a UserValidationActivity host moves on through
 * openUploadOrMain. The typed code is also broadcast on the default EventBus, and the presenter's
 * subscription is cancelled in onStop.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import com.upgroup.upfit.R
import app.databinding.SmsVerificationBinding
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.SmsCodeReadEvent
import rs.pelveno.app.userValidation.ui.UserValidationActivity
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import app.validation.ValidateSmsCodePresenter
import app.validation.ValidateSmsCodeView

class ValidateSmsCodeFragment : BaseFragment(), ValidateSmsCodeView {

    private lateinit var binding: SmsVerificationBinding

    override fun hideLoading() {
        hideProgressBar(binding.progressBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmsVerificationBinding.inflate(
                inflater, container, false)

        (presenter as ValidateSmsCodePresenter).loadUser()

        binding.viewModel = this
        return binding.root
    }

    /**
     * Drops any validation request still pending when the screen stops.
     */
    override fun onStop() {
        (presenter as ValidateSmsCodePresenter).disposable?.dispose()
        super.onStop()
    }

    override fun showLoading() {
        showProgressBar(binding.progressBar)
    }

    /**
     * Pops only when the back stack holds an entry; popBackStackImmediate runs the transaction at
     * once.
     */
    override fun popBackStack() {
        if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    override fun postSmsCode() {
        // Other screens listen for the typed code on the default bus.
        EventBus.getDefault().post(SmsCodeReadEvent(binding.smsCodeInput.text.toString()))
    }

    override fun createPresenter(): BasePresenter<*> {
        return ValidateSmsCodePresenter(this)
    }

    /**
     * The code must be exactly 5 characters and not all whitespace. "12345" is sent; "1234" or
     * five spaces shows the format toast instead.
     */
    override fun submitCode() {
        try {
            if (binding.smsCodeInput.text.length == 5 && binding.smsCodeInput.text.toString().trim().isNotEmpty()) {
                (presenter as ValidateSmsCodePresenter).apply {
                    // A missing argument is sent as an empty phone number.
                    val phoneNumber: String = arguments?.getString("phone_number", "") ?: ""
                    validateSmsCode(binding.smsCodeInput.text.toString(), phoneNumber)
                }
            } else {
                activity?.let {
                    Toast.makeText(it, resources.getString(R.string.validate_phone_number_pin_format_error), Toast.LENGTH_LONG).show()
                }
            }
        } catch (exception: IllegalArgumentException) {
            activity?.let {
                Toast.makeText(it, resources.getString(R.string.validate_phone_number_pin_format_error), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun showSuccess(message: String) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
        // Any other host only shows the toast and does not navigate.
        if (activity is UserValidationActivity) {
            (activity as UserValidationActivity).apply {
                openUploadOrMain()
            }
        }
    }

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }
}
