/*
 * Parses one member from JSON with the app's JsonMapper and binds it into the profile header and
 * into the main profile layout that includes it, then reads the text, drawable and visibility the
 * bindings produced. Each test must call setUser and then executePendingBindings before it reads
 * any view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.upgroup.upfit.R
import json.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rs.pelveno.app.login.models.User

@RunWith(RobolectricTestRunner::class)
class ProfileBindingTest {
    /**
     * Inflating through AppTheme lets the layouts resolve their theme attributes as they would
     * inside the app.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * The `!!` fails construction when the JSON no longer parses into a User.
     */
    private val ana = JsonMapper.instance().adapter(User::class.java).fromJson(
        """{"id_member":1,"member":{"uuid":"u1","email":"ana@example.com","first_name":"Ana","last_name":"Anić","card":"100001"}}""")!!

    /** profile_header: the member's name and card reach their views; no avatar URL shows ic_avatar; no e-mail hides its line. */
    @Test
    fun headerShowsTheMember() {
        val binding = DataBindingUtil.inflate<ProfileBinding>(inflater, R.layout.profile_header, null, false)
        binding.setUser(ana)
        binding.executePendingBindings()
        assertEquals("Ana Anić", binding.nameView.text.toString())
        assertEquals("100001", binding.cardValue.text.toString())
        assertNotNull(binding.avatarView.drawable)
        assertEquals(View.GONE, binding.personalDetailsInViewTitle.visibility)
    }

    /** A parent binds its included header in the same pass (executeBindingsOn, not the child's executePendingBindings). */
    @Test
    fun parentBindsItsInclude() {
        val binding = DataBindingUtil.inflate<ProfileMainBinding>(inflater, R.layout.fragment_profile_main, null, false)
        binding.setUser(ana)
        binding.executePendingBindings()
        // profileHeader is the included layout's binding, so its fields are the same views the
        // header test reads.
        assertEquals("Ana Anić", binding.profileHeader.nameView.text.toString())
        assertEquals("100001", binding.profileHeader.cardValue.text.toString())
    }
}
