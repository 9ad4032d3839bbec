/*
 * Checks that the welcome screen applies the language saved under acceptLanguage to its own
 * resources, then starts the login screen and finishes itself.
 */
package rs.pelveno.app.welcome

import app.util.getPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rs.pelveno.app.login.ui.LoginActivity

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Test
    fun appliesTheSavedLanguageAndStartsLogin() {
        // commit() writes synchronously, so the setting is in place before setup() creates the
        // screen.
        getPrefs(RuntimeEnvironment.getApplication()).edit().putString("acceptLanguage", "sr").commit()
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        assertEquals("sr", welcome.resources.configuration.locales[0].language)
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component?.className)
        assertEquals(true, welcome.isFinishing)
    }
}
