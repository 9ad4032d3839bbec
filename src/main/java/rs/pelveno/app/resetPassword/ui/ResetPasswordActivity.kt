/*
 * Hosts the password reset screen. On a first start it places ResetPasswordFragment into the
 * layout's container, and addFragment performs the add in one committed transaction, putting it on
 * the back stack only when asked.
 */
package rs.pelveno.app.resetPassword.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.upgroup.upfit.R

import app.resetpassword.fragments.ResetPasswordFragment

class ResetPasswordActivity: AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_reset_password)

    // A recreated screen keeps the fragments the manager restored.
    if (savedInstanceState == null) addFragment(
      ResetPasswordFragment(),
      false
    )
  }

  /**
   * Passing false means back navigation cannot undo this add.
   */
  fun addFragment(
    fragment: Fragment,
    addToBackStack: Boolean,
  ) {
    supportFragmentManager.beginTransaction().run {
      add(R.id.fragment_reset_pw_container, fragment)
      if (addToBackStack) {
        addToBackStack(null)
      }
      commit()
    }
  }
}
