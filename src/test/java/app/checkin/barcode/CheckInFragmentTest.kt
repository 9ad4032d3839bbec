/*
 * Robolectric tests of the check-in tab. Each test logs a member in against the stub server and
 * opens the main screen on the check-in tab. It then feeds location fixes and scanned QR codes
 * through App helpers, and inspects toasts, dialogs, child fragments and the check-ins the stub
 * server recorded. The scanner and result screens are child fragments of CheckInFragment, found by
 * type. texts flattens the visible text of a view tree, so assertions match what the user would
 * read.
 */
package app.checkin.barcode

import android.Manifest
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.events.BalanceUpdatedEvent
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.upgroup.upfit.R
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.core.events.LocationStatusChanged
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class CheckInFragmentTest {
    @get:Rule val rule = StubServerRule()

    private lateinit var activity: MainActivity
    private lateinit var checkIn: CheckInFragment
    /**
     * The 16-character code the tests scan; the validity test shows that a shorter code is
     * refused.
     */
    private val pulse = "6f1c2a1000014b7e"

    /** Logs [email] in with location (and the camera, unless [camera] is false) allowed, opens the main screen and its check-in tab. */
    private fun start(email: String, password: String, camera: Boolean = true) {
        val login = App.logIn(email, password)
        // Permissions are granted before the activity is built, so the fragments see them on their
        // first check; listOfNotNull drops CAMERA when takeIf yields null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            *listOfNotNull(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA.takeIf { camera }).toTypedArray())
        activity = Robolectric.buildActivity(MainActivity::class.java, login).setup().visible().get()
        checkIn = activity.supportFragmentManager.fragments.filterIsInstance<CheckInFragment>().first()
        // The scanner child fragment is awaited with App.settle before the tab is switched.
        App.settle { scanner() != null }
        // Index 3 is the check-in tab; the refused-check-in test expects the pager to end on 3 as
        // well.
        tab(3)
    }

    private fun tab(index: Int) {
        activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem = index
        App.settle(0)
    }

    private fun scanner() = checkIn.childFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().firstOrNull()

    private fun result() = checkIn.childFragmentManager.fragments.filterIsInstance<CheckInResultFragment>().firstOrNull()

    /** The camera decodes a QR code. */
    private fun scan(code: String) {
        // Calls the scanner's decode callback directly with a QR Result, so no camera is involved.
        scanner()!!.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
        App.settle(0)
    }

    /**
     * Hidden views, whether INVISIBLE or GONE, contribute nothing, and their children are skipped
     * as well.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun locationPromptUntilAFixThenTheCameraRunsWhileTheTabShows() {
        start("ana@example.com", "Ana12345", camera = false)
        // Location was granted but the camera was not, so the last permission request is for the
        // camera alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Denying it gives the never-ask-again toast, and the location prompt stays visible.
        App.answerPermission(activity, false)
        assertEquals(activity.getString(R.string.permission_never_ask_again), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, checkIn.binding.locationPrompt.rootLayout.visibility)
        EventBus.getDefault().post(LocationStatusChanged(true)) // location switched on, no fix yet
        val prompt = checkIn.binding.locationPrompt.root
        // Location switched on without a fix turns the prompt into a getting-coordinates message.
        assertEquals(activity.getString(R.string.getting_coordinates), prompt.findViewById<TextView>(R.id.tv_checkin_location_disabled_layout_title).text.toString())
        assertEquals(activity.getString(R.string.gps_enabled_getting_coordinates), prompt.findViewById<TextView>(R.id.tv_checkin_location_disabled_layout_description).text.toString())

        App.locationFix(activity, 44.8180, 20.4569) // the fix hides the prompt and asks for the camera again
        assertEquals(View.INVISIBLE, checkIn.binding.locationPrompt.rootLayout.visibility)
        App.answerPermission(activity, true)
        // The main looper is advanced two seconds before cameraActive is read, and four seconds
        // after leaving the tab, so delayed start and stop work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(scanner()!!.cameraActive)
        // Leaving for tab 0 must stop the camera.
        tab(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(scanner()!!.cameraActive)
    }

    @Test
    fun scannedCodeMustHave16CharactersANetworkAndAGymWithin300m() {
        start("ana@example.com", "Ana12345")
        // A code that is not 16 characters long is refused locally with the invalid-code toast.
        scan("too-short")
        assertEquals(activity.getString(R.string.QRCode_ChekIn_invalidQRCode), ShadowToast.getTextOfLatestToast())
        scan(pulse) // no fix yet: nothing is sent
        assertEquals(activity.getString(R.string.getting_coordinates), ShadowToast.getTextOfLatestToast())

        App.locationFix(activity, 44.8216, 20.4569) // 400 m north of Pulse Fitness: the server lists it, the app finds it too far
        scan(pulse)
        // The too-far answer comes as an AlertDialog; its negative button closes it and hides the
        // scanner's loading overlay.
        assertTrue(App.settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.QRCode_ChekIn_fareFromObjectError), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        App.settle(0)
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, scanner()!!.binding.loadingLayout.container.visibility)

        // A second scan raises a new dialog; a fix at the gym is supplied before the positive
        // button, which then leads to the result screen.
        scan(pulse)
        assertTrue(App.settle { ShadowDialog.getLatestDialog() != dialog })
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        App.locationFix(activity, 44.8180, 20.4569)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(App.settle { result() != null })

        // With a null active network, the scan ends in the connection-required toast.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        scan(pulse)
        assertEquals(activity.getString(R.string.internet_connection_required), ShadowToast.getTextOfLatestToast())
    }

    /**
     * An EventBus subscriber that records the balance carried by the last BalanceUpdatedEvent.
     */
    class Balance {
        var value: Int? = null

        @Subscribe
        fun on(event: BalanceUpdatedEvent) {
            value = event.balance
        }
    }

    @Test
    fun checkInShowsTheSuccessCardAndFinishingReturnsToTheMap() {
        start("ana@example.com", "Ana12345")
        val balance = Balance().also { EventBus.getDefault().register(it) }
        App.locationFix(activity, 44.8180, 20.4569)
        scan(pulse)
        // Waits until the result card shows the gym name.
        App.settle { result()?.let { texts(it.requireView()).contains("Pulse Fitness") } == true }
        val card = texts(result()!!.requireView())
        // Exactly one check-in reached the stub server; its entry_time, split at the space, gives
        // the date and time the card must show.
        assertEquals(1, rule.server.checkIns.size)
        val (date, time) = (rule.server.checkIns[0]["entry_time"] as String).split(" ")
        assertTrue(card.toString(), card.containsAll(listOf("Pulse Fitness", "Ana Petrović", date, time)))
        // After the check-in, the posted balance for this member is 11.
        assertEquals(11, balance.value)

        // Tapping the message view removes the result screen and moves the pager to page 0.
        result()!!.binding.messageView.performClick()
        App.settle(0)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(result() == null)
    }

    @Test
    fun refusedCheckInShowsTheServersReasonAndTryAgainRescans() {
        // The stub server refuses this member's check-in with an expired-membership reason.
        start("ivan@example.com", "Ivan1234")
        App.locationFix(activity, 44.8180, 20.4569)
        scan(pulse)
        val refused = activity.getString(R.string.QRCode_ChekIn_failTitle)
        assertTrue(App.settle { result()?.let { texts(it.requireView()).contains(refused) } == true })
        // The card shows the fail title, followed by the server's own reason text.
        assertEquals(listOf(refused, "The membership expired on 2020-01-31"), texts(result()!!.requireView()).filter { it == refused || it.startsWith("The membership") })
        // A refused check-in is not recorded by the server.
        assertTrue(rule.server.checkIns.isEmpty())
        // The try-again button removes the result screen and leaves the pager on the check-in
        // page.
        result()!!.binding.button.performClick()
        App.settle(0)
        assertTrue(result() == null)
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun failedRequestsAreShownAndScanningGoesOn() {
        start("ana@example.com", "Ana12345")
        App.locationFix(activity, 44.8180, 20.4569)
        // With the stub server stopped, every request fails.
        rule.server.stop()
        scan(pulse)
        // The failed gym lookup shows the unknown_error toast and hides the loading overlay again.
        assertTrue(App.settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.unknown_error) })
        assertEquals(View.GONE, scanner()!!.binding.loadingLayout.container.visibility)

        scanner()!!.openGym(pulse) // as after a lookup that found the gym; the check-in request then fails
        assertTrue(App.settle { result()?.let { texts(it.requireView()).contains(activity.getString(R.string.unknown_error)) } == true })
        // The failed check-in shows the fail title and a try-again control on the result screen.
        assertTrue(texts(result()!!.requireView()).containsAll(listOf(activity.getString(R.string.QRCode_ChekIn_failTitle), activity.getString(R.string.QRCode_ChekIn_tryAgain))))
    }
}
