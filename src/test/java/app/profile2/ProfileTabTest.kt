/*
 * Drives the profile tab of the main screen under Robolectric against the rule's server, screen by
 * screen as a member would. openProfileTab logs in, lets the test edit the server's records before
 * the main screen starts, selects bottom item 4 and waits for the profile menu and the cached
 * cities. top() always reads the last fragment of the profile container's child manager, which is
 * how each pushed screen is found and how a return to the menu is seen. member() gives direct
 * access to the server's member record for setup and for checking what the app sent.
 */
package app.profile2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractWorkingHoursBinding
import app.util.getPrefs
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.gms.maps.SupportMapFragment
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
import rs.pelveno.app.core.events.LogoutEvent
import rs.pelveno.app.core.events.MoveContactMapEvent
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.main.ui.MainActivity
import rs.pelveno.app.settings.models.LanguageItem
import rs.pelveno.app.userValidation.ui.UserValidationActivity
import settings.language.SettingsFragment
import testsupport.App
import testsupport.StubServerRule
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The profile tab (tab 4 of the main screen) as a member uses it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule val rule = StubServerRule()

    private lateinit var main: MainActivity

    /** Logs ana in, lets [meanwhile] change the server, then opens the main screen's tab 4 as a member would. */
    private fun openProfileTab(meanwhile: () -> Unit = {}) {
        val next = App.logIn("ana@example.com", "Ana12345")
        // Runs after login and before the main screen starts, so the screen's first fetch already
        // sees the change.
        meanwhile()
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem = 4
        // Waiting for the cities cache too keeps later reads of it from racing its background
        // fetch.
        App.settle { top() is ProfileMainFragment && prefs().contains("cities") }
    }

    private fun prefs() = main.getPrefs()

    private fun top(): Fragment? =
        main.supportFragmentManager.fragments.first { it is ProfileContainerFragment }.childFragmentManager.fragments.lastOrNull()

    /** Taps a profile menu item and waits for its screen. */
    private inline fun <reified T : Fragment> open(item: Int): T {
        top()!!.requireView().findViewById<View>(item).performClick()
        // reified T lets the wait and the cast test the actual class at runtime.
        App.settle { top() is T }
        return top() as T
    }

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /**
     * The server's record for that e-mail, or null when none has it; writing to it changes what
     * the next response returns.
     */
    private fun member(email: String = "ana@example.com") = rule.server.find("members", "email", email)

    @Test
    fun mainScreenShowsTheMemberAndItsMenuOpensEachScreen() {
        // The name changes on the server after login, so the header can only show it after a fresh
        // fetch.
        openProfileTab { member()!!["first_name"] = "Ana Marija" }
        val profile = top()!!
        // Waits on the start because the header shows the first and last name together.
        App.settle { profile.find<TextView>(R.id.profile_header_name).text.startsWith("Ana Marija") }
        assertEquals("Ana Marija Petrović", profile.find<TextView>(R.id.profile_header_name).text.toString())
        assertEquals("ana@example.com", profile.find<TextView>(R.id.profile_header_email).text.toString())
        assertTrue(prefs().getString("cities", "")!!.contains("Beograd"))
        // Each menu item with the screen it must push; back returns to the menu before the next
        // item is tried.
        for ((item, screen) in listOf(R.id.profile_menu_text_1 to UpdateProfileFragment::class.java,
                R.id.profile_menu_text_2 to ChangePasswordFragment::class.java, R.id.profile_menu_text_3 to ContactFragment::class.java,
                R.id.profile_menu_text_4 to SettingsFragment::class.java, R.id.profile_menu_text_5 to TermsFragment::class.java)) {
            profile.find<View>(item).performClick()
            App.settle { screen.isInstance(top()) }
            assertTrue(screen.isInstance(top()))
            main.onBackPressed()
            App.settle { top() is ProfileMainFragment }
        }
    }

    @Test
    fun aMemberTheServerNoLongerTrustsIsSentToValidation() {
        openProfileTab { member()!!["is_mobile_valid"] = false }
        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the wait keeps the first one that
        // appears.
        App.settle { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(UserValidationActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("phoneValidationFragment", false))
        assertEquals("641234567", next!!.getStringExtra("phoneNumberMain"))
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        openProfileTab()
        // Logout clears the session at once: no wait before the checks.
        top()!!.find<View>(R.id.profile_menu_text_6).performClick()
        // user_prefs is emptied to an empty string, not removed.
        assertEquals("", prefs().getString("user_prefs", null))
        assertFalse(prefs().getBoolean("is_user_logged_in", true))
        assertNull(prefs().getString("jwt", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // the network layer posts LogoutEvent when the session can't be refreshed
        openProfileTab()
        EventBus.getDefault().post(LogoutEvent())
        App.settle { main.isFinishing }
        assertFalse(prefs().getBoolean("is_user_logged_in", true))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun editProfileSavesTheEmailAndPhone() {
        openProfileTab()
        val edit = open<UpdateProfileFragment>(R.id.profile_menu_text_1)
        // The prefix spinner fills after the screen loads, so it is awaited before its selection
        // is read.
        App.settle { edit.find<Spinner>(R.id.code_prefix_spinner).count > 0 }
        assertEquals("+381", edit.find<Spinner>(R.id.code_prefix_spinner).selectedItem)
        edit.find<EditText>(R.id.edit_text_profile_email_update).setText("ana.p@example.com")
        edit.find<EditText>(R.id.edit_text_profile_phone_number_validation).setText("649999999")
        edit.find<ViewGroup>(R.id.update_profile_buttons).getChildAt(0).performClick()
        // The server finding the member under the new e-mail and the stored user containing it
        // show both sides saved.
        App.settle { member("ana.p@example.com") != null && prefs().getString("user_prefs", "")!!.contains("ana.p@example.com") }
        // Save joins prefix and number with nothing between: +381 and 649999999 give
        // +381649999999.
        assertEquals("+381649999999", member("ana.p@example.com")!!["phone_number"])
        assertEquals(main.getString(R.string.profile_updated_success), ShadowToast.getTextOfLatestToast())

        // a refused update shows the server's reason and the stored user again
        edit.find<EditText>(R.id.edit_text_profile_email_update).setText("marko@example.com")
        edit.find<ViewGroup>(R.id.update_profile_buttons).getChildAt(0).performClick()
        App.settle { ShadowToast.getTextOfLatestToast() == "The email address is taken" }
        // The hint is back to the stored e-mail, the one saved before, not the refused one.
        assertEquals("ana.p@example.com", edit.find<EditText>(R.id.edit_text_profile_email_update).hint.toString())
    }

    @Test
    fun changePasswordSendsTheNewPassword() {
        openProfileTab()
        val screen = open<ChangePasswordFragment>(R.id.profile_menu_text_2)
        screen.find<EditText>(R.id.edit_text_old_password).setText("Ana12345")
        screen.find<EditText>(R.id.edit_text_new_password).setText("NewPass1")
        screen.find<EditText>(R.id.edit_text_new_password_confirm).setText("NewPass1")
        screen.find<ViewGroup>(R.id.change_password_buttons).getChildAt(0).performClick()
        App.settle { top() is ProfileMainFragment }
        assertEquals("NewPass1", member()!!["password"])
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun passwordRules() {
        openProfileTab()
        val screen = open<ChangePasswordFragment>(R.id.profile_menu_text_2)
        val short = main.getString(R.string.alertLogin_passwordTooShort) + " 6"
        // Each row holds old password, new password, confirmation and the expected toast: a
        // too-short old or new password gets the length message, a mismatched confirmation its
        // own.
        for ((old, new, confirm, toast) in listOf(listOf("Ana12", "NewPass1", "NewPass1", short), listOf("Ana12345", "New12", "New12", short),
                listOf("Ana12345", "NewPass1", "NewPass2", main.getString(R.string.profile_change_password_new_password_dont_match)))) {
            screen.find<EditText>(R.id.edit_text_old_password).setText(old)
            screen.find<EditText>(R.id.edit_text_new_password).setText(new)
            screen.find<EditText>(R.id.edit_text_new_password_confirm).setText(confirm)
            screen.find<ViewGroup>(R.id.change_password_buttons).getChildAt(0).performClick()
            // No wait: these checks end on the screen before any request goes out.
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertEquals("Ana12345", member()!!["password"])
        // the server refuses a wrong old password; the screen stays open
        screen.find<EditText>(R.id.edit_text_old_password).setText("Wrong123")
        // The new password still holds NewPass1 from the loop's last row, so with a matching
        // confirmation only the old password is wrong.
        screen.find<EditText>(R.id.edit_text_new_password_confirm).setText("NewPass1")
        screen.find<ViewGroup>(R.id.change_password_buttons).getChildAt(0).performClick()
        App.settle { ShadowToast.getTextOfLatestToast() == "The old password is wrong" }
        assertTrue(top() is ChangePasswordFragment)
    }

    @Test
    fun changePictureUploadsThePickedImage() {
        // Granted before the screen starts, so the picker can open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        openProfileTab()
        val edit = open<UpdateProfileFragment>(R.id.profile_menu_text_1)
        val line = edit.find<TextView>(R.id.profile_header_personal_details)
        // isShown also needs every ancestor visible, so the line really appears on the edit
        // screen.
        assertTrue(line.isShown)
        assertEquals(main.getString(R.string.profileEdit_changeProfileImage), line.text.toString())
        line.performClick()
        App.settle { top() is UpdateProfilePictureFragment }
        val screen = top() as UpdateProfilePictureFragment
        // The current avatar is awaited as a bitmap so its replacement can be told apart by
        // instance.
        App.settle { screen.binding.imageProfile.drawable is BitmapDrawable }
        val avatar = screen.binding.imageProfile.drawable
        screen.find<View>(R.id.text_change_profile_picture).performClick()
        // The request intent is kept because the reply must name it to reach the screen.
        val chooser = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // the gallery hands back the picked image
        val picked = File(main.cacheDir, "picked.png")
        // A real 64 by 48 PNG in the app cache gives the screen a file it can decode.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picked)
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertNotSame(avatar, screen.binding.imageProfile.drawable)
        screen.find<ViewGroup>(R.id.update_picture_buttons).getChildAt(0).performClick()
        // The upload is done once the server's avatar name has changed and the stored user
        // mentions the new file; ten seconds covers both.
        App.settle(10000) { member()!!["avatar"] != "ana.png" && prefs().getString("user_prefs", "")!!.contains("1001-1") }
        // The image view's tag holds the full URL of the medium-size upload.
        assertEquals(main.getString(R.string.base_url) + "uploads/member/medium/1001-1.png", screen.binding.imageProfile.tag)
    }

    @Test
    fun contactListsTheOffices() {
        openProfileTab()
        // The server's contact data is nested maps; the second office's hours are edited in place
        // before the screen loads them.
        @Suppress("UNCHECKED_CAST")
        val offices = ((rule.server.db["contact"] as Map<String, Any?>)["contact_info"] as Map<String, Any?>)["offices"] as List<MutableMap<String, Any?>>
        // Monday has no hours here, and the row bound at position 2 below expects the closed
        // label.
        offices[1]["time_frame"] = mapOf("monday" to null, "saturday" to "10:00 - 13:00", "sunday" to null)
        val contact = open<ContactFragment>(R.id.profile_menu_text_3)
        val list = findRecycler(contact.requireView())!!
        App.settle { list.adapter!!.itemCount == 3 }
        assertTrue(contact.childFragmentManager.findFragmentById(R.id.contact_map) is SupportMapFragment)
        // Measuring and laying out by hand creates the row views, so getChildAt can return them.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = list.getChildAt(1)
        assertEquals("Bulevar Mihajla Pupina 10, Novi Beograd", row.findViewById<TextView>(R.id.contact_office_address).text.toString())
        row.findViewById<View>(R.id.primary_action).performClick()
        assertEquals("geo:0,0?q=" + Uri.encode("Bulevar Mihajla Pupina 10, Novi Beograd"), shadowOf(main).nextStartedActivity.dataString)
        row.findViewById<View>(R.id.secondary_action).performClick()
        assertEquals("google.navigation:q=" + Uri.encode("Bulevar Mihajla Pupina 10, Novi Beograd"), shadowOf(main).nextStartedActivity.dataString)
        val moved = mutableListOf<MoveContactMapEvent>()
        // Registered only around the click, so the list holds exactly the event this tap posts.
        val probe = object { @Subscribe fun on(e: MoveContactMapEvent) { moved.add(e) } }
        EventBus.getDefault().register(probe)
        row.performClick()
        EventBus.getDefault().unregister(probe)
        assertEquals(44.8182, moved.single().lat, 0.0)

        // Rows are recycled: the headquarters' row (no hours) shows an office's hours, that office's row one closed on Mondays.
        val (headquarters, office) = (0..1).map { list.findViewHolderForAdapterPosition(it)!! }
        val hours = { holder: RecyclerView.ViewHolder -> DataBindingUtil.getBinding<AbstractWorkingHoursBinding>(holder.itemView)!! }
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Rebinding the first holder with position 1's data must turn on the hours views the
        // headquarters row had hidden.
        adapter.bindViewHolder(headquarters, 1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(hours(headquarters).workingDayLabel.visibility, hours(headquarters).weekdayHoursRow.visibility))
        assertEquals("09:00 - 17:00", hours(headquarters).sundayLabel.text.toString()) // the view that setWeekdayHours fills
        adapter.bindViewHolder(office, 2)
        // Monday has no hours, so the weekday line reads closed.
        assertEquals(main.getString(R.string.contact_closed), hours(office).sundayLabel.text.toString())
    }

    /**
     * Depth-first: the RecyclerView found first in child order, or null when the tree holds none.
     */
    private fun findRecycler(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }

    @Test
    fun termsOpenInTheSavedLanguage() {
        openProfileTab()
        var terms = open<TermsFragment>(R.id.profile_menu_text_5)
        terms.find<View>(R.id.terms_item_terms).performClick()
        // With no saved language the terms open in the sr document.
        assertEquals(rule.server.baseUrl() + "documents/terms-sr.html", shadowOf(main).nextStartedActivity.dataString)
        main.onBackPressed()
        App.settle { top() is ProfileMainFragment }
        // The terms screen reads the saved language when it is opened again, so the next link is
        // the en one.
        prefs().edit().putString("acceptLanguage", "en").apply()
        terms = open<TermsFragment>(R.id.profile_menu_text_5)
        terms.find<View>(R.id.terms_item_policy).performClick()
        assertEquals(rule.server.baseUrl() + "documents/privacy-en.html", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun languageIsSavedAppliedAndTheScreenRecreated() {
        openProfileTab()
        prefs().edit().putString("acceptLanguage", "en").apply()
        val settings = open<SettingsFragment>(R.id.profile_menu_text_4)
        val spinner = settings.find<Spinner>(R.id.language_spinner)
        assertEquals("en", (spinner.selectedItem as LanguageItem).accept)
        spinner.setSelection(1)
        // The selection reaches the fragment later, so the save waits for selectedLanguage to
        // follow it.
        App.settle { settings.selectedLanguage?.accept == "ro" }
        settings.find<ViewGroup>(R.id.settings_buttons).getChildAt(0).performClick()
        // Save stores the language and applies the locale before the screen is recreated.
        assertEquals("ro", prefs().getString("acceptLanguage", null))
        assertEquals("ro", main.resources.configuration.locales[0].language)
        App.settle { main.isDestroyed }
        // Changing configurations shows the destroy was a recreation, not the screen finishing.
        assertTrue(main.isChangingConfigurations)
    }
}
