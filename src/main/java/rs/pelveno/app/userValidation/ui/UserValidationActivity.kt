/*
 * Chooses the first validation step from boolean intent extras, checked in order. forcePwUpdate
 * shows ChangePasswordFragment. Otherwise phoneValidationFragment shows PhoneNumberFragment and
 * passes on the phone number and country prefix. Otherwise openUploadOrMain runs, which either
 * shows ValidateProfilePictureFragment or starts MainActivity and finishes this activity. Every
 * fragment goes into the same container without the back stack, and nothing is added when the
 * activity is recreated from saved state.
 */
package rs.pelveno.app.userValidation.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.profile.ValidateProfilePictureFragment
import app.profile.PhoneNumberFragment
import app.profile.ChangePasswordFragment

import com.upgroup.upfit.R

import rs.pelveno.app.main.ui.MainActivity

class UserValidationActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_user_validation)
    if (savedInstanceState == null) {
      if (intent.getBooleanExtra("forcePwUpdate", false)) {
        // change the password
        val fragment = ChangePasswordFragment()
        fragment.arguments = Bundle()
        addFragment(fragment, false)
      } else if (intent.getBooleanExtra("phoneValidationFragment", false)) {
        showPhoneValidation()
      } else {
        openUploadOrMain()
      }
    }
  }

  fun openUploadOrMain() {
    if (intent.getBooleanExtra("openUploadFragmet", false)) {
      addFragment(ValidateProfilePictureFragment(), false)
    } else {
      // show main content
      startActivity(Intent(this, MainActivity::class.java))
      // Finishing takes this activity off the stack, so going back from MainActivity does not
      // return here.
      finish()
    }
  }

  fun showPhoneValidation() {
    val fragment = PhoneNumberFragment()
    // An absent extra comes back as null from getStringExtra and is stored as a null argument.
    fragment.arguments = Bundle().also {
      it.putString(
        "phoneNumberMain",
        intent.getStringExtra("phoneNumberMain")
      )
      it.putString(
        "countryPrefix",
        intent.getStringExtra("countryPrefix")
      )
    }
    addFragment(fragment, false)
  }

  fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
    supportFragmentManager.beginTransaction().run {
      add(R.id.fragment_container, fragment)
      if (addToBackStack) {
        addToBackStack(null)
      }
      commit()
    }
  }
}
