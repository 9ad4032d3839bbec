/*
 * Runs the phone step of user validation. On view creation it presets the typed number and asks
 * ValidatePhonePresenter for the country prefixes, which come back through showCountryCodes.
 * requestPin joins the prefix and number and remembers the result, so onPhoneValidated passes
 * exactly that number on to the SMS code step. The presenter's pending request is disposed in
 * onStop.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.PhoneBaseBinding
import app.ui.util.hideProgressBar
import app.ui.util.showProgressBar
import app.validation.ValidatePhonePresenter
import app.validation.ValidatePhoneView
import com.upgroup.upfit.R
import rs.pelveno.app.userValidation.ui.UserValidationActivity

/**
 * Phone validation: the country prefix (from the server's list) and the number, for which a PIN
 * is requested by SMS; then ValidateSmsCodeFragment confirms the PIN for that number. Arguments
 * "countryPrefix" and "phoneNumberMain" preset the form.
 */
class PhoneNumberFragment : BaseFragment(), ValidatePhoneView {

    private lateinit var binding: PhoneBaseBinding

    /** The full number (prefix and number) the last PIN was requested for. */
    private var phoneNumber: String = ""

    override fun createPresenter(): BasePresenter<*> {
        return ValidatePhonePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhoneBaseBinding.inflate(inflater, container, false)
        binding.setViewModel(this)
        // A missing argument sets null, which leaves the field empty.
        binding.phoneNumberEditText.setText(arguments?.getString("phoneNumberMain"))
        (presenter as ValidatePhonePresenter).getCountryCodes()
        return binding.root
    }

    override fun onStop() {
        (presenter as ValidatePhonePresenter).disposable?.dispose()
        super.onStop()
    }

    override fun showCountryCodes(codes: MutableList<String>) {
        val activity = activity ?: return
        // The spinner shows the server's strings as given and in order; the adapter is replaced on
        // every load, including each retry.
        binding.codePrefixSpinner.adapter = ArrayAdapter(activity, R.layout.spinner_dropdown_item, codes)
        // With no match the first prefix stays selected.
        val index = codes.indexOf(arguments?.getString("countryPrefix"))
        // indexOf uses equals, so a preset of "+44" selects only an entry that is exactly "+44"; a
        // null or absent argument gives -1.
        if (index >= 0) {
            binding.codePrefixSpinner.setSelection(index)
        }
    }

    /**
     * Requests the PIN for the selected prefix and the typed number. Before the country codes
     * arrive, the "countryPrefix" argument stands for the prefix.
     */
    override fun requestPin() {
        // selectedItem is null until showCountryCodes sets an adapter, so until then the argument
        // fills in the prefix.
        val prefix = binding.codePrefixSpinner.selectedItem as String? ?: arguments?.getString("countryPrefix") ?: ""
        // Only the typed part is trimmed: for example, prefix "+44" and typed " 7700 " give
        // "+447700".
        phoneNumber = prefix + binding.phoneNumberEditText.text.toString().trim()
        (presenter as ValidatePhonePresenter).requestPin(phoneNumber)
    }

    /** The PIN was sent: the SMS code step confirms it for the same number. */
    override fun onPhoneValidated() {
        val fragment = ValidateSmsCodeFragment()
        // Passes along, under "phone_number", the number stored by the most recent requestPin.
        fragment.arguments = Bundle().also {
            it.putString("phone_number", phoneNumber)
        }
        (activity as? UserValidationActivity)?.addFragment(fragment, true)
    }

    /** Loads the country codes again (they are only logged when they fail). */
    override fun retry() {
        (presenter as ValidatePhonePresenter).getCountryCodes()
    }

    override fun showError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun hideLoading() {
        // isAdded guards against presenter callbacks arriving after the fragment left its
        // activity.
        if (isAdded) {
            hideProgressBar(binding.progressBar)
        }
    }

    override fun showLoading() {
        if (isAdded) {
            showProgressBar(binding.progressBar)
        }
    }
}
