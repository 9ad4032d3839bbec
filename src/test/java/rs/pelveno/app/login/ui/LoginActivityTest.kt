/*
 * Drives the login screen under Robolectric against a stub server, checking form validation,
 * failed and successful logins, stored sessions, Google sign-in and the forgot-password link.
 * Helpers build the screen and wait until the terms box shows, fill and submit the form, and poll
 * until a started activity or an expected toast appears. Server-side effects are read back through
 * the rule's stub data, and client-side ones through the app's shared preferences.
 */
package rs.pelveno.app.login.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.util.getPrefs
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.main.ui.MainActivity
import rs.pelveno.app.resetPassword.ui.ResetPasswordActivity
import rs.pelveno.app.userValidation.ui.UserValidationActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * JUnit applies the rule around every test method, and the tests reach the stub server through
     * its server property.
     */
    @get:Rule
    val rule = StubServerRule()

    /**
     * A getter, so every read asks getPrefs for the current application's preferences instead of
     * holding one instance.
     */
    private val prefs get() = getPrefs(RuntimeEnvironment.getApplication())

    /** The login screen as Welcome starts it, once its settings request has come back. */
    private fun start(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        // Polls until the terms box is visible, because the tests that tick boxes or read their
        // links depend on it being shown.
        App.settle { login.findViewById<View>(R.id.check_box_terms).visibility == View.VISIBLE }
        return login
    }

    /**
     * All four inputs are set before the click, so each call fully replaces the previous form
     * state; the click starts validation and, if that passes, the login request.
     */
    private fun fill(login: LoginActivity, email: String, password: String, terms: Boolean, privacy: Boolean) {
        login.findViewById<EditText>(R.id.edit_text_login_email).setText(email)
        login.findViewById<EditText>(R.id.edit_text_login_password).setText(password)
        login.findViewById<CheckBox>(R.id.check_box_terms).isChecked = terms
        login.findViewById<CheckBox>(R.id.check_box_pp).isChecked = privacy
        login.findViewById<View>(R.id.button_login_main_button).performClick()
    }

    private fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the lambda keeps the
        // first non-null one in next; the long timeout allows the screen to be opened only after a
        // request.
        App.settle(10000) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // The settle result is ignored here; a missing intent becomes an AssertionError with a
        // readable message instead of a null failure later.
        return next ?: throw AssertionError("no screen was opened")
    }

    /**
     * The expected text doubles as the assertion message, so a timeout reports which toast never
     * appeared.
     */
    private fun toast(text: String) = assertTrue(text, App.settle(10000) { ShadowToast.getTextOfLatestToast() == text })

    @Test
    fun theSettingsGiveTheCheckBoxesTheLinksOfTheSavedLanguage() {
        // commit writes synchronously, unlike apply, so the language is stored before start builds
        // the screen that reads it.
        prefs.edit().putString("acceptLanguage", "en").commit()
        val login = start()
        // Each box must carry exactly one ClickableSpan, since single throws otherwise, and
        // clicking it must start a view intent whose URL ends with that box's English document.
        for ((id, link) in listOf(R.id.check_box_terms to "terms-en.html", R.id.check_box_pp to "privacy-en.html")) {
            val box = login.findViewById<CheckBox>(id)
            (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java).single().onClick(box)
            // Read straight after the click without polling, so the span's onClick must start the
            // activity synchronously.
            val opened = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertTrue(opened.data.toString(), opened.data.toString().endsWith("documents/$link"))
        }
    }

    @Test
    fun anUntickedBoxOrAnEmptyFieldShowsItsErrorAndSendsNothing() {
        val login = start()
        val submit = login.findViewById<View>(R.id.button_login_main_button)
        // Unticked terms give the box an error and the invalid-terms toast at once, with no
        // waiting.
        fill(login, "ana@example.com", "Ana12345", terms = false, privacy = true)
        assertNotNull(login.findViewById<CheckBox>(R.id.check_box_terms).error)
        assertEquals(login.getString(R.string.alertLogin_invalidTOC), ShadowToast.getTextOfLatestToast())
        // Ticking terms again clears that error, and the empty password now gives the
        // required-fields toast instead.
        fill(login, "ana@example.com", "", terms = true, privacy = true)
        assertNull(login.findViewById<CheckBox>(R.id.check_box_terms).error)
        assertEquals(login.getString(R.string.fields_required), ShadowToast.getTextOfLatestToast())
        // A fixed wait gives any wrongly sent request time to open a screen or store a jwt, which
        // the next assertions rule out.
        App.settle(500)
        assertTrue(submit.isEnabled)
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(prefs.getString("jwt", null))
    }

    @Test
    fun aFailedLoginShowsWhyAndLeavesTheFormUsable() {
        val login = start()
        val submit = login.findViewById<View>(R.id.button_login_main_button)
        fill(login, "ana@example.com", "wrong", terms = true, privacy = true)
        toast("Wrong email or password")
        assertTrue(App.settle { submit.isEnabled && login.findViewById<View>(R.id.check_box_pp).visibility == View.VISIBLE })
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar).visibility)
        // With the stub server stopped the next login cannot reach it, and it must then show the
        // app's own failed-login string rather than a server message.
        rule.server.stop()
        fill(login, "ana@example.com", "Ana12345", terms = true, privacy = true)
        toast(login.getString(R.string.message_login_failed))
        assertTrue(App.settle { submit.isEnabled })
    }

    @Test
    fun anEmailLoginStoresTheSessionRegistersTheDeviceAndOpensMain() {
        val next = App.logIn("ana@example.com", "Ana12345")
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(prefs.getBoolean("is_user_logged_in", false))
        assertNotNull(prefs.getString("jwt", null))
        val device = prefs.getString("device_id", null)
        // The stored device_id must be the only entry in the member's devices list on the stub
        // server.
        assertEquals(listOf(device), rule.server.find("members", "email", "ana@example.com")["devices"])
    }

    @Test
    fun aFirstLoginOpensUserValidationWithItsSteps() {
        val next = App.logIn("marko@example.com", "Marko123")
        assertEquals(UserValidationActivity::class.java.name, next.component?.className)
        // Each of these extras must be present and true; UserValidationActivityTest removes the
        // same keys to skip steps.
        for (step in listOf("forcePwUpdate", "phoneValidationFragment", "openUploadFragmet"))
            assertTrue(step, next.getBooleanExtra(step, false))
    }

    @Test
    fun aStoredSessionSkipsTheForm() {
        App.logIn("ana@example.com", "Ana12345")
        // With a session stored by logIn, a newly built login screen forwards to MainActivity at
        // once, checked without polling.
        val cached = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(cached).nextStartedActivity.component?.className)
        // With the refresh flag set the forward is no longer immediate, so nextScreen polls for
        // it.
        prefs.edit().putBoolean("is_need_refresh_user_data", true).commit()
        val refreshed = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(refreshed).component?.className)
    }

    @Test
    fun aGoogleSignInResultLogsInOnTheServer() {
        val login = start()
        val account = GoogleSignInAccount.zaa("g-1", "google-token", "ana@example.com", "Ana", "Ana", null,
            Uri.parse("https://example.com/ana.png"), 0L, "g-1", emptySet<Scope>())
        // Delivers the account as a Google sign-in result; the token string given to the account
        // must end up as the member's google_id on the server.
        shadowOf(login).callOnActivityResult(245, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(MainActivity::class.java.name, nextScreen(login).component?.className)
        assertEquals("google-token", rule.server.find("members", "email", "ana@example.com")["google_id"])
    }

    @Test
    fun forgotPasswordOpensTheResetScreen() {
        val login = start()
        login.findViewById<View>(R.id.text_view_forgot_password).performClick()
        assertEquals(ResetPasswordActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
