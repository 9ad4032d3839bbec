/*
 * Runs the first-login validation steps under Robolectric: forced password change, phone number
 * with SMS PIN, and avatar upload, each a fragment that follows the previous one on top of the
 * support fragment manager. start logs in the first-time member and drops the named step extras
 * from the resulting intent, so a test can begin at a later step. step waits for a fragment type
 * and returns its data binding. Results are checked both on the stub server's member record and on
 * the user stored as JSON in preferences.
 */
package rs.pelveno.app.userValidation.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.AvatarBinding
import app.databinding.PhoneBaseBinding
import app.databinding.ProgressBaseBinding
import app.databinding.SmsVerificationBinding
import app.profile.ChangePasswordFragment
import app.profile.PhoneNumberFragment
import app.profile.ValidateProfilePictureFragment
import app.profile.ValidateSmsCodeFragment
import app.util.getPrefs
import com.upgroup.upfit.R
import json.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.login.models.User
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class UserValidationActivityTest {

    @get:Rule
    val rule = StubServerRule()

    /**
     * A getter, so every read looks the member up again and sees the latest stub values.
     */
    private val marko get() = rule.server.find("members", "email", "marko@example.com")

    /**
     * Parses user_prefs with the app's JsonMapper on every read; either !! fails the test when
     * nothing is stored or parsing yields null.
     */
    private val storedUser: User
        get() = JsonMapper.instance().adapter(User::class.java)
            .fromJson(getPrefs(RuntimeEnvironment.getApplication()).getString("user_prefs", null)!!)!!

    /** The screen as the login screen opens it after marko's first login, less the steps named. */
    private fun start(vararg done: String): UserValidationActivity {
        val intent = App.logIn("marko@example.com", "Marko123")
        // Each removed extra is a step the screen then skips, which the tests that begin at the
        // phone or avatar step rely on.
        done.forEach { intent.removeExtra(it) }
        return Robolectric.buildActivity(UserValidationActivity::class.java, intent).setup().visible().get()
    }

    /**
     * F picks the fragment to wait for and B the binding type; getBinding returns the binding
     * attached to the fragment's root view, and !! fails if there is none.
     */
    private inline fun <reified F : Fragment, B : ViewDataBinding> UserValidationActivity.step(): B {
        App.settle(10000) { supportFragmentManager.fragments.lastOrNull() is F }
        return DataBindingUtil.getBinding<B>((supportFragmentManager.fragments.last() as F).requireView())!!
    }

    /**
     * Fills the three fields of the included form, then submits without waiting, so validation
     * toasts can be read right after.
     */
    private fun changePassword(form: ProgressBaseBinding, old: String, new: String, confirmation: String) {
        form.inclusion.oldPassword.setText(old)
        form.inclusion.newPassword.setText(new)
        form.inclusion.newPasswordConfirm.setText(confirmation)
        form.button.performClick()
    }

    @Test
    fun theForcedPasswordChangeEndsTheFirstLoginAndGoesOnToThePhone() {
        val activity = start()
        changePassword(activity.step<ChangePasswordFragment, ProgressBaseBinding>(), "Marko123", "Marko456", "Marko456")
        activity.step<PhoneNumberFragment, PhoneBaseBinding>()
        // Success changes the password on the stub server and clears the first-time flag on the
        // stored user.
        assertEquals("Marko456", marko["password"])
        assertEquals(false, storedUser.isFirstTime)
    }

    @Test
    fun aNewPasswordBreakingTheRulesIsRefusedWithoutARequest() {
        val activity = start()
        val form = activity.step<ChangePasswordFragment, ProgressBaseBinding>()
        changePassword(form, "Marko123", "Mark5", "Mark5")
        // The too-short message has the minimum length appended after a space, so a five-character
        // password fails against a minimum of 6.
        assertEquals(activity.getString(R.string.alertLogin_passwordTooShort) + " 6", ShadowToast.getTextOfLatestToast())
        changePassword(form, "Marko123", "Marko456", "Marko457")
        assertEquals(activity.getString(R.string.profile_change_password_new_password_dont_match), ShadowToast.getTextOfLatestToast())
        // A fixed wait gives any request time to land; the unchanged stub password and the
        // password fragment still on top show that none was sent.
        App.settle(500)
        assertEquals("Marko123", marko["password"])
        assertTrue(activity.supportFragmentManager.fragments.last() is ChangePasswordFragment)
    }

    @Test
    fun thePhoneStepSendsAPinWhoseConfirmationValidatesTheNumber() {
        val activity = start("forcePwUpdate")
        val phone = activity.step<PhoneNumberFragment, PhoneBaseBinding>()
        // The prefix spinner fills asynchronously, so the test waits for at least one item before
        // selecting the first.
        App.settle { phone.codePrefixSpinner.count > 0 }
        phone.codePrefixSpinner.setSelection(0)
        phone.phoneNumberEditText.setText("641112233")
        phone.actionButton.performClick()
        val sms = activity.step<ValidateSmsCodeFragment, SmsVerificationBinding>()
        // The full number is the selected prefix's text followed by the typed digits.
        val number = "${phone.codePrefixSpinner.selectedItem}641112233"
        // The stub keys sent PINs by member id, a space and the full number.
        val pin = rule.server.pins["${marko["id_member"]} $number"]
        assertNotNull(pin)
        // Picks a code certain to differ from the sent PIN: 11111 when the PIN is 00000, otherwise
        // 00000.
        sms.smsCodeInput.setText(if (pin == "00000") "11111" else "00000")
        sms.submitButton.performClick()
        assertTrue(App.settle(10000) { ShadowToast.getTextOfLatestToast() == "The PIN is wrong" })
        sms.smsCodeInput.setText(pin)
        sms.submitButton.performClick()
        assertTrue(App.settle(10000) { ShadowToast.getTextOfLatestToast() == "The phone number is confirmed" })
        activity.step<ValidateProfilePictureFragment, AvatarBinding>()
        assertEquals(true, marko["is_mobile_valid"])
        assertEquals(number, marko["phone_number"])
        assertEquals(true, storedUser.member.isMobileValid)
    }

    @Test
    fun theFirstAvatarIsUploadedAndStoredThenMainOpens() {
        val activity = start("forcePwUpdate", "phoneValidationFragment")
        // Permissions are granted before the click, so the click is expected to start the chooser
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, CAMERA)
        activity.step<ValidateProfilePictureFragment, AvatarBinding>().actionButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val picked = File(activity.cacheDir, "picked.png")
        // Writes a real 64 by 64 PNG to the cache directory so the upload has a decodable file
        // behind the returned URI.
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picked)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The long timeout covers the upload and the following start of the main screen.
        App.settle(15000) { activity.isFinishing }
        // Drains every started intent, since MainActivity need not be the first one started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertNotNull(marko["avatar"])
        assertEquals(marko["avatar"], storedUser.member.avatar)
    }

    @Test
    fun theLogOutTextOfAStepDropsTheSessionAndOpensLogin() {
        val activity = start()
        // The password step's message view works as a log-out link: it clears the logged-in flag
        // and opens login; the avatar step's title text below must do the same.
        activity.step<ChangePasswordFragment, ProgressBaseBinding>().messageView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(false, getPrefs(activity).getBoolean("is_user_logged_in", true))
        val upload = start("forcePwUpdate", "phoneValidationFragment")
        upload.step<ValidateProfilePictureFragment, AvatarBinding>().titleText.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(upload).nextStartedActivity.component?.className)
        assertEquals(false, getPrefs(upload).getBoolean("is_user_logged_in", true))
    }
}
