package settings.language

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import app.base.BaseFragment
import app.base.BasePresenter
import app.databinding.ProfileBaseBinding
import app.navigation.FragmentScreen
import app.settings.SettingsPresenter
import app.settings.SettingsView
import app.ui.util.applyLocale
import com.upgroup.upfit.R
import json.JsonMapper
import org.greenrobot.eventbus.EventBus
import rs.pelveno.app.core.events.CloseCurrentFragmentEvent
import rs.pelveno.app.login.models.User
import rs.pelveno.app.settings.models.LanguageItem
import java.util.Locale

class SettingsFragment: BaseFragment(), SettingsView {
    lateinit var binding: ProfileBaseBinding

    override fun showProgress() {
        // do nothing
    }

    var selectedLanguage: LanguageItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBaseBinding.inflate(inflater, container, false)

        // check if user is logged in and load the user data
        presenter<SettingsPresenter>().apply {
            if (prefs.getBoolean("is_user_logged_in", false)) {
                val user = JsonMapper.get().adapter(User::class.java).fromJson(prefs.getString("user_prefs", "{}"))
                view.bindUser(user)
            }
        }

        // setup the view
        binding.viewModel = this
        binding.chooseCountryLanguageLayout.languageSpinner.onItemSelectedListener = LanguageSpinnerListener(this)

        // load the data in the spinner
        binding.chooseCountryLanguageLayout.languageSpinner.apply {
            // List order fixes the spinner positions used by setSelection below.
            languages = arrayListOf(
                LanguageItem("en", this@SettingsFragment.resources.getString(R.string.settings_language_english_item)),
                LanguageItem("ro", this@SettingsFragment.resources.getString(R.string.settings_language_native_item))
            )

            // get default chosen language
            val defaultAcceptLanguage = presenter<SettingsPresenter>().prefs.getString("acceptLanguage", "ro")

            // Throws if the fragment is not attached to a context.
            val adapter = ArrayAdapter(this@SettingsFragment.context!!, android.R.layout.simple_spinner_item, languages)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            this.adapter = adapter
            // Must run after the adapter is set; when the stored code matches no item, the spinner
            // stays on its default position.
            languages.mapIndexed { index, it ->
              if (defaultAcceptLanguage == it.accept) {
                  this.setSelection(index)
              }
            }
        }

        // execute the binding
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDataReceived(data: Any?) {
        // nothing to do for now
    }

    override fun showLoading() {
        // nothing to do for now
    }

    override fun closeFragment() {
        EventBus.getDefault().post(CloseCurrentFragmentEvent())
    }

    override fun saveLanguage() {

        // Stays null until the spinner listener has matched an item.
        if (selectedLanguage != null) {

            Log.i("language", selectedLanguage?.accept ?: "")

            val acceptLanguage = selectedLanguage?.accept ?: ""

            // save the desired language to preferences
            val prefs = presenter<SettingsPresenter>().prefs
            // Saved before recreate so the recreated activity reads the new code.
            prefs.edit().putString("acceptLanguage", acceptLanguage).apply()

            // override locale and recreate the activity for the locale/language to be override
            context?.let { it.applyLocale(Locale(acceptLanguage)) }

            // Recreating rebuilds the screen so the new locale takes effect.
            activity?.recreate()

        } else {
            // show toast that language is required
            activity?.let {
                Toast.makeText(it, "Language required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showTitle(title: String?) {
        // nothing to do for now
    }

    override fun hideProgress() {
        // nothing to do for now
    }

    override fun showErrors(errors: List<String>?) {
        // nothing to do for now
    }

    override fun showMessage(message: String) {
        // nothing to do for now
    }

    // list of languages
    var languages = ArrayList<LanguageItem>()

    override fun onEvent(messageEvent: FragmentScreen?) {
        // nothing to do for now
    }

    override fun createPresenter(): BasePresenter<*> {
        return SettingsPresenter(this)
    }

    override fun bindUser(user: User?) {
        // Skips binding when the stored user JSON did not parse into a user.
        if (user != null) {
          binding.user = user
          // The avatar address is only built when the member has an avatar name, leaving the
          // previous message otherwise.
          if (user.member.avatar != null) {
              binding.message = getString(R.string.base_url) + "uploads/member/medium/" + user.member.avatar
          }
          binding.executePendingBindings()
        }
    }

    // The save button of the screen's buttons layout.
    override fun onSaveClick() {
        saveLanguage()
    }

}
