/*
 * Checks, under Robolectric, the data binding mapper that links layout resources to generated
 * binding classes. One test inflates every layout in the mapper's layoutIds table. It checks that
 * each binding is attached to its root, that each layout's tag maps back to its id and that no two
 * layouts share a binding class. The other test covers how getDataBinder and getLayoutId treat
 * unknown layouts, missing or wrong view tags and tag strings of the wrong form.
 */
package rs.pelveno.app

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val mapper = DataBinderMapperImpl()

    /** Each of the mapper's layouts inflates through DataBindingUtil into a binding class of its own, which binds with no variable set. */
    @Test
    fun eachLayoutGivesItsOwnBindingClass() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val classes = mutableMapOf<Class<*>, String>()
        // layoutIds is read through size and keyAt, so the loop visits every layout id the table
        // holds.
        for (i in 0 until DataBinderMapperImpl.layoutIds.size()) {
            val layout = DataBinderMapperImpl.layoutIds.keyAt(i)
            val name = activity.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, parent, false)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The tag of a layout is layout/<entry name>_0, and getLayoutId must turn it back into
            // the same id. The layout name is the assertion message, so a failure names the
            // layout.
            assertEquals(name, layout, mapper.getLayoutId("layout/${name}_0"))
            binding.executePendingBindings()
            // put returns the name already stored for this binding class, which would mean two
            // layouts share a class, so the test fails with both names.
            classes.put(binding.javaClass, name)?.let { throw AssertionError("$name and $it give the same ${binding.javaClass}") }
        }
        // With every class distinct, this count is also the number of layouts in the table.
        assertEquals(59, classes.size)
    }

    /** Only the root tag of the layout asked for is accepted; layouts the mapper does not know give null. */
    @Test
    fun wrongOrMissingRootTagThrows() {
        val view = View(Robolectric.buildActivity(AppCompatActivity::class.java).get())
        // A layout outside the table gives null even though the view has no tag, so the tag is not
        // checked for unknown layouts.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.loading_layout) }.message)
        view.tag = "layout/activity_login_0"
        // A tag from another layout is refused, and the message names the layout asked for and the
        // tag received.
        val wrong = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.loading_layout) }
        assertEquals("The tag for loading_layout is invalid. Received: layout/activity_login_0", wrong.message)
        // A layout name that ends in an underscore still resolves, since the tag only appends _0
        // to the name.
        assertEquals(R.layout.fragment_force_password_update_, mapper.getLayoutId("layout/fragment_force_password_update__0"))
        // A tag without the _0 suffix matches no layout and gives 0.
        assertEquals(0, mapper.getLayoutId("layout/loading_layout"))
        // Binding variable ids also map back to their names.
        assertEquals("user", mapper.convertBrIdToString(BR.user))
    }
}
