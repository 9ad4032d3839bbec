/*
 * A Robolectric test that launches the login and main activities. By reflection, it checks that
 * every presenter they and their nested fragments hold has its AppServiceClient and
 * SharedPreferences fields filled. Each client must point at the base_url string resource, and
 * each preferences field must be the very object that getPrefs returns.
 */
package app.base

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.network.AppServiceClient
import app.util.getPrefs
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rs.pelveno.app.login.ui.LoginActivity
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule

@RunWith(RobolectricTestRunner::class)
class PresenterInjectionTest {
    @get:Rule val rule = StubServerRule()

    /**
     * Recurses through child fragment managers, so fragments nested inside tab or pager fragments
     * are collected too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The presenters the login and main screens build get the client of the base_url server and the app's one preferences file. */
    @Test
    fun presentersOfTheScreensGetTheClientAndThePrefsTheyRead() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Starts the main activity with the intent App.logIn returns for this member.
        val main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().get()
        val presenters = listOf<Any>(login.presenter, main.presenter) +
            fragments(main.supportFragmentManager).filterIsInstance<BaseFragment>().map { it.presenter }
        // Guards against the loop passing with nothing to check if the fragments failed to load.
        assertTrue(presenters.size > 6)
        for (p in presenters) for (f in p.javaClass.declaredFields) {
            // declaredFields skips fields inherited from a superclass, and only fields whose type
            // is exactly one of these two classes are checked.
            if (f.type != AppServiceClient::class.java && f.type != SharedPreferences::class.java) continue
            f.isAccessible = true
            val value = f.get(p)
            assertNotNull("${p.javaClass.simpleName}.${f.name}", value)
            // Compares the client's Retrofit base URL string with the resource; any other matched
            // field must be the identical preferences object.
            if (value is AppServiceClient) assertEquals(main.getString(R.string.base_url), value.retrofit.baseUrl().toString())
            else assertSame(getPrefs(main), value)
        }
    }
}
