/*
 * Checks the client behind the main screen's Retrofit instance against the rule's server: the
 * headers its interceptor adds, a silent token refresh when the server expires tokens, and logout
 * when the server no longer knows the token. One activity and one prefs run through all three
 * steps in that order, each step depending on the token the previous one left in prefs.
 */
package app.network

import app.main.MainPresenter
import app.util.getPrefs
import com.upgroup.upfit.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    @get:Rule val rule = StubServerRule()

    /** AuthInterceptor on the main screen's client: the bearer token and the app's headers, an expired token refreshed unseen, logout when the server refuses the refresh. */
    @Test
    fun mainScreenRefreshesAnExpiredTokenAndLogsOutWhenTheRefreshIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().get()
        App.settle(1000)
        val prefs = getPrefs(main)
        val presenter = main.presenter as MainPresenter
        val token = prefs.getString("jwt", null)
        // Calling the OkHttp client directly bypasses the app's services, so the headers read back
        // are exactly what the interceptor chain sent; use closes the response.
        val sent = (presenter.appServiceClient.retrofit.callFactory() as OkHttpClient)
            .newCall(Request.Builder().url(main.getString(R.string.base_url) + "api/v3/auth/user").build()).execute()
            .use { assertEquals(200, it.code); it.request.headers }
        assertEquals("Bearer $token", sent["Authorization"])
        assertEquals(listOf("134", "ro", "application/json"), listOf(sent["X-Country"], sent["Accept-Language"], sent["Accept"]))

        rule.server.expireTokens()
        // Only a fetch that succeeds after the refresh can store the new balance, 7, in
        // user_prefs.
        rule.server.find("members", "email", "ana@example.com")["balance"] = 7L
        presenter.fetchCurrentUser()
        assertTrue(App.settle { prefs.getString("user_prefs", "")!!.contains("\"balance\":7") })
        assertNotEquals(token, prefs.getString("jwt", null))
        assertFalse(main.isFinishing)

        rule.server.reset() // the server forgets every token it issued: the refresh is refused
        presenter.fetchCurrentUser()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The login screen's start is watched on the application shadow; the wait ends when it
        // appears.
        assertTrue(App.settle { started.nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertTrue(main.isFinishing)
        assertNull(prefs.getString("jwt", null))
    }
}
