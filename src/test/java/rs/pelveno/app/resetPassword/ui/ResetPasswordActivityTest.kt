/*
 * Walks the password-reset flow fragment by fragment under Robolectric: the email form, the
 * card-number lookup, the masked-email confirmation and the contact-centre step. start opens the
 * screen with the intent that the login screen's forgot-password link produces. top waits until a
 * fragment of the wanted type is last in the support fragment manager and then returns it. Request
 * outcomes are seen through toasts, progress bars and finishing, and stub server data is checked
 * afterwards.
 */
package rs.pelveno.app.resetPassword.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.resetpassword.fragments.CallContactCenterFragment
import app.resetpassword.fragments.ConfirmEmailFragment
import app.resetpassword.fragments.ForgotEmailFragment
import app.resetpassword.fragments.ResetPasswordFragment
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.login.ui.LoginActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @get:Rule
    val rule = StubServerRule()

    /** The reset screen as the login screen's "forgot password" opens it. */
    private fun start(): ResetPasswordActivity {
        // The intent is taken from the login screen's own click rather than built here, so
        // whatever that click puts in it reaches the reset screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.text_view_forgot_password).performClick()
        val intent = shadowOf(login).nextStartedActivity
        return Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().visible().get()
    }

    private inline fun <reified T> ResetPasswordActivity.top(): T {
        // The settle result is ignored; if the wanted type never comes to the top, the cast below
        // throws, so each step must follow the one before it.
        App.settle(10000) { supportFragmentManager.fragments.lastOrNull() is T }
        return supportFragmentManager.fragments.last() as T
    }

    private fun toast(text: String) = assertTrue(text, App.settle(10000) { ShadowToast.getTextOfLatestToast() == text })

    /** Screen 2: the card number is looked up; the answer opens screen 3. */
    private fun confirmScreen(reset: ResetPasswordActivity): ConfirmEmailFragment {
        // Clicking the email field, without typing, is what leads to the card-number screen.
        reset.top<ResetPasswordFragment>().binding.inputField.performClick()
        val forgot = reset.top<ForgotEmailFragment>()
        forgot.binding.mInput.setText("100001")
        forgot.binding.mButton.performClick()
        // The return type fixes T, so this waits for the ConfirmEmailFragment.
        return reset.top()
    }

    @Test
    fun screenOneSendsTheResetForTheTypedEmailOrCloses() {
        val reset = start()
        val first = reset.top<ResetPasswordFragment>()
        // An unknown email must show the server's message and hide the progress bar again, leaving
        // the form usable.
        first.binding.inputField.setText("nobody@example.com")
        first.binding.submitButton.performClick()
        assertEquals(View.VISIBLE, first.binding.progressBar.visibility) // while the request runs
        toast("No member has this email address")
        assertEquals(View.GONE, first.binding.progressBar.visibility)
        first.binding.inputField.setText("ana@example.com")
        first.binding.submitButton.performClick()
        // Success shows the email masked, finishes the activity and leaves a reset code on the
        // member in the stub data.
        toast("We sent the password reset instructions to a**@example.com")
        assertTrue(reset.isFinishing)
        assertNotNull(rule.server.find("members", "email", "ana@example.com")["reset_code"])
        // A second screen checks the close button on its own, since the first one has already
        // finished.
        val other = start()
        other.top<ResetPasswordFragment>().binding.closeButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun screenTwoFindsTheAccountByCardOrAsksForTheNumber() {
        val reset = start()
        reset.top<ResetPasswordFragment>().binding.inputField.performClick()
        val forgot = reset.top<ForgotEmailFragment>()
        forgot.binding.mButton.performClick()
        // An empty card number is refused locally, so its toast is read at once without polling.
        assertEquals(reset.getString(R.string.card_number_required), ShadowToast.getTextOfLatestToast())
        forgot.binding.mInput.setText("999999")
        forgot.binding.mButton.performClick()
        assertEquals(View.VISIBLE, forgot.binding.mProgress.visibility)
        toast("No member has this card number")
        assertEquals(View.GONE, forgot.binding.mProgress.visibility)
        forgot.binding.mInput.setText("100001")
        forgot.binding.mButton.performClick()
        val confirm = reset.top<ConfirmEmailFragment>()
        // The subtitle shows the matched account's email in the same masked form as the success
        // toast.
        assertEquals("a**@example.com", confirm.binding.subtitleView.text.toString())
    }

    @Test
    fun screenThreeSendsTheResetToTheAccountsEmail() {
        val reset = start()
        val confirm = confirmScreen(reset)
        // Here the confirm fragment's backButton is what sends the reset, and its progress bar
        // shows while the request runs.
        confirm.binding.backButton.performClick()
        assertEquals(View.VISIBLE, confirm.binding.progressBar.visibility)
        toast("We sent the password reset instructions to a**@example.com")
        assertEquals(View.GONE, confirm.binding.progressBar.visibility)
        assertTrue(reset.isFinishing)
    }

    @Test
    fun recreatedScreenKeepsItsOneFragment() {
        // Recreating right after setup must not add a second reset fragment; single fails on none
        // or on more than one.
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().recreate().get()
        assertTrue(screen.supportFragmentManager.fragments.single() is ResetPasswordFragment)
    }

    @Test
    fun screenFourDialsTheContactCentreGoesBackOrGivesUp() {
        val reset = start()
        confirmScreen(reset)
        // The confirm step's title opens the contact-centre step.
        reset.top<ConfirmEmailFragment>().binding.titleView.performClick()
        val call = reset.top<CallContactCenterFragment>()
        assertEquals(reset.getString(R.string.call_contact_center), call.binding.titleView.text.toString())
        call.binding.titleView.performClick()
        val dial = shadowOf(reset).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected number is read from contact_info.headquarters.phone in the stub database,
        // so the dial URI must be tel: followed by it.
        val phone = (rule.server.db["contact"] as Map<*, *>).let { ((it["contact_info"] as Map<*, *>)["headquarters"] as Map<*, *>)["phone"] }
        assertEquals("tel:$phone", dial.data.toString())
        // The action button returns to the confirm step; reopening the contact step and clicking
        // its status view then finishes the whole activity.
        call.binding.actionButton.performClick()
        assertTrue(reset.top<ConfirmEmailFragment>().isVisible)
        reset.top<ConfirmEmailFragment>().binding.titleView.performClick()
        reset.top<CallContactCenterFragment>().binding.statusView.performClick()
        assertTrue(reset.isFinishing)
    }
}
