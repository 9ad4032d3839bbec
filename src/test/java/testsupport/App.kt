/*
 * Test helpers that run the app under Robolectric against the stub server. The rule gives each
 * test a fresh server and event bus, and App stands in for the user and the system. Every helper
 * ends by running the main looper, so what the app posts in answer to a login, a location fix or a
 * permission result has been handled when the helper returns. logIn waits for the next screen's
 * intent, while the other helpers only drain the queue.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.upgroup.upfit.R
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rs.pelveno.app.login.ui.LoginActivity
import java.time.Duration
import stubserver.StubServer

/** The stub server on the app's base_url port, fresh from its seed data for each test, and a fresh default EventBus
 *  (Robolectric reuses its sandbox, so the old bus would still hold the earlier tests' subscribers). */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // Clearing EventBus's private static default instance makes the next EventBus.getDefault()
        // build a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    /**
     * Stopping frees the fixed port, so the next test's before() can bind it again.
     */
    override fun after() = server.stop()
}

object App {
    /** Runs the main thread's queue, letting the app's requests come back, until [done] holds or [timeoutMs] passes. */
    fun settle(timeoutMs: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The queue is run before done is checked, so a condition met by posted work counts on
            // the same pass. With timeoutMs 0 the queue still runs at least once, and the answer
            // is false unless done holds.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Logs in on the login screen as a member would; returns the intent of the screen that the app opens next. */
    fun logIn(email: String, password: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        // The terms check box showing is taken as the screen being ready. The result is not
        // checked, so after 3 s the steps go on either way.
        settle { login.findViewById<View>(R.id.check_box_terms).visibility == View.VISIBLE }
        login.findViewById<EditText>(R.id.edit_text_login_email).setText(email)
        login.findViewById<EditText>(R.id.edit_text_login_password).setText(password)
        login.findViewById<CheckBox>(R.id.check_box_terms).isChecked = true
        login.findViewById<CheckBox>(R.id.check_box_pp).isChecked = true
        login.findViewById<View>(R.id.button_login_main_button).performClick()
        var next: Intent? = null
        // The intent is caught as soon as it appears, because nextStartedActivity hands each one
        // out only once. The login's round trip to the stub server gets up to 10 s.
        settle(10000) { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return next ?: throw AssertionError("the login screen opened no other screen")
    }

    /** A fix from the device's GPS, handed to the location service of [activity]. */
    fun locationFix(activity: Activity, lat: Double, lng: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the tracker takes a fix every 5 s at most
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Robolectric hands the fix to the listeners registered with this activity's location
        // manager, and settle(0) then runs what they posted.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        settle(0)
    }

    /** The user's answer to the system's permission prompt of [activity], handed back as the system does. */
    fun answerPermission(activity: Activity, granted: Boolean) {
        // The activity must have asked for permissions beforehand; otherwise there is no request
        // to answer.
        val request = shadowOf(activity).lastRequestedPermission
        // Only a grant changes the app's permission state. A denial just reports DENIED for every
        // permission asked.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        // The requestPermissions key makes Activity route this result to
        // onRequestPermissionsResult with the request's own code, as a real answer from the system
        // would.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data)
        settle(0)
    }
}
