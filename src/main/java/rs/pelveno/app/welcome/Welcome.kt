/*
 * Applies the language saved under the acceptLanguage preference, which defaults to ro when the
 * key is missing. It then opens LoginActivity and finishes, so back navigation skips this screen.
 */
package rs.pelveno.app.welcome

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.upgroup.upfit.R

import java.util.Locale

import app.util.getPrefs
import app.ui.util.applyLocale

import rs.pelveno.app.login.ui.LoginActivity

/**
 * welcome page holder, redirect to [LoginActivity].
 */
class Welcome : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_welcome)

    //check current language and use it
    val acceptLanguage = getPrefs(this).getString("acceptLanguage", "ro")

    Log.i("locale", acceptLanguage ?: "")

    // The en branch builds the same Locale the general branch would. Any other code, such as "ro",
    // goes through the second branch.
    if (acceptLanguage == "en") {
      applyLocale(Locale("en"))
    } else {
      applyLocale(Locale(acceptLanguage!!))
    }
    //start activities

    val loginIntent = Intent(this, LoginActivity::class.java)
    startActivity(loginIntent)
    finish()
  }
}
