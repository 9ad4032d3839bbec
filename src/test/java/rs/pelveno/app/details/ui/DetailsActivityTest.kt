/*
 * Exercises the gym details screen under Robolectric against a stub server. Most tests log in,
 * wait for the main screen's gym list and tap its first row. They then build DetailsActivity from
 * the intent that tap produced, so the screen loads its gym by slug just as it does in the app.
 * Some tests first change the stub server's record for that gym through pulse(), or remove cached
 * preferences, so the screen meets extra activities, extra photos or missing disciplines. The
 * tests read views, drawn canvas events, started intents and toasts, and advance the main looper's
 * clock with idle so animations and the gallery timer can run.
 */
package rs.pelveno.app.details.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.main.adapter.DetailsPagerAdapter
import app.util.getPrefs
import com.upgroup.upfit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowToast
import rs.pelveno.app.entities.models.Photo
import rs.pelveno.app.entities.models.WorkHours
import rs.pelveno.app.main.ui.MainActivity
import testsupport.App
import testsupport.StubServerRule
import java.util.concurrent.TimeUnit
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    @get:Rule val rule = StubServerRule()
    /**
     * Set by openFirstGym; tests that read main's preferences rely on it having run.
     */
    private lateinit var main: MainActivity

    /** Logs in, waits for the gym list on the main screen and taps its first gym (Pulse Fitness), as a member would. */
    private fun openFirstGym(beforeTap: () -> Unit = {}): DetailsActivity {
        // The main screen must be running first, because the details screen is reached only
        // through its list.
        main = Robolectric.buildActivity(MainActivity::class.java, App.logIn("ana@example.com", "Ana12345")).setup().visible().get()
        var list: RecyclerView? = null
        // The RecyclerView is picked from the swipe refresh layout's direct children, and the wait
        // ends once it shows a row, or after 10 s.
        App.settle(10000) {
            val refresh = main.findViewById<ViewGroup>(R.id.swiperefresh)
            list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
            (list?.childCount ?: 0) > 0
        }
        // Runs after the list has loaded but before the tap, so a test can change state the
        // details screen will read, such as cached preferences.
        beforeTap()
        // The tap makes the main activity start DetailsActivity. Robolectric does not launch that
        // activity itself, so the started intent is taken from the shadow and used to build it.
        list!!.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        // Loading counts as done once the gym's name is shown.
        App.settle { text(details.window.decorView, R.id.details_name).isNotEmpty() }
        return details
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The texts a view shows, depth first. */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() && v.visibility == View.VISIBLE })

    /** What a ring draws. */
    private fun drawRing(details: DetailsActivity, id: Int): ShadowCanvas {
        val ring = details.findViewById<View>(id)
        // Draws the ring into a bitmap of the ring's size. The shadow canvas records each text and
        // arc drawn, and the tests read those events back instead of pixels.
        val canvas = Canvas(Bitmap.createBitmap(ring.width, ring.height, Bitmap.Config.ARGB_8888))
        ring.draw(canvas)
        return shadowOf(canvas)
    }

    /** The score a ring draws as its text. */
    private fun ringText(details: DetailsActivity, id: Int) = drawRing(details, id).getDrawnTextEvent(0).text.toString()

    /**
     * The stub server's mutable record for the first gym; changes made to it before openFirstGym
     * show up in what the screen loads.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pulse() = rule.server.find("gyms", "slug", "pulse-fitness") as MutableMap<String, Any?>

    /**
     * Advances the main looper's clock by ms, running the posted tasks and animation frames that
     * fall due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    @Test
    fun showsTheGymTappedInTheList() {
        val details = openFirstGym()
        val root = details.window.decorView
        assertEquals("Pulse Fitness", text(root, R.id.details_name))
        assertEquals("+381113334455", text(root, R.id.text_phone_entity_bottom_layout))
        assertEquals("A gym in the city centre.", text(root, R.id.text_company_info).trim())
        // Index 0 is Sunday, which matches Calendar's DAY_OF_WEEK minus one, and Sunday has no
        // hours, so it shows empty. The today line uses the same index: on a Friday DAY_OF_WEEK is
        // 6, so the expected text is 07:00 - 22:00.
        val week = listOf("", "07:00 - 23:00", "07:00 - 23:00", "07:00 - 23:00", "07:00 - 23:00", "07:00 - 22:00", "09:00 - 20:00")
        assertEquals(week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(root, R.id.expandable_card_view_business_hours))
        assertEquals(week, listOf(R.id.sunday_working_days_layout, R.id.monday_working_days_layout, R.id.tuesday_working_days_layout,
            R.id.wednesday_working_days_layout, R.id.thursday_working_days_layout, R.id.friday_working_days_layout,
            R.id.saturday_working_days_layout).map { text(root.findViewById(it), R.id.text_business_hours) })
        idle(3500)
        // total, equipment, staff, hygiene, interior, once the rings' 3 s animation has run
        assertEquals(listOf("8.6", "8.2", "9.0", "8.5", "8.7"), listOf(R.id.pb, R.id.pb2, R.id.pb3, R.id.pb4, R.id.pb5).map { ringText(details, it) })
        // the ring keeps as far from the right and bottom edges as from the left and top
        val ring = details.findViewById<View>(R.id.pb)
        // The first drawn arc's oval must be centred in the square of the ring's shorter side. For
        // example, a 120 by 100 ring puts the centre at (50, 50), so an oval from 10 to 90 on both
        // axes passes.
        val oval = drawRing(details, R.id.pb).getDrawnArc(0).oval
        assertEquals(minOf(ring.width, ring.height).toFloat(), oval.left + oval.right, 0f)
        assertEquals(oval.left + oval.right, oval.top + oval.bottom, 0f)
        val card = root.findViewById<View>(R.id.card)
        // Tapping the card collapses the hours, so the title becomes Working hours and today's
        // line is hidden; a second tap restores both. Each tap gets 1 s of clock for its
        // animation.
        card.performClick()
        idle(1000)
        assertEquals("Working hours", text(root, R.id.title))
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.expandable_card_view_business_hours).visibility)
        card.performClick()
        idle(1000)
        assertEquals("Today", text(root, R.id.title))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.expandable_card_view_business_hours).visibility)
    }

    @Test
    fun aGymThatFailsToLoadShowsTheError() {
        // This test only logs in; the details screen is started directly with a slug whose load
        // fails.
        App.logIn("ana@example.com", "Ana12345")
        // The toast count is taken first, so the wait sees a new toast even if earlier toasts were
        // shown.
        val toasts = ShadowToast.shownToastCount()
        val intent = Intent().putExtra("entity_slug_key", "closed-gym").putExtra("is_favourite_key_extra", false)
        Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().visible()
        App.settle { ShadowToast.shownToastCount() > toasts }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tabsShowTheDisciplinesAndTheTimetableByDay() {
        // Adds a Monday class starting at 09:00 to the gym's activities before the screen loads
        // them.
        @Suppress("UNCHECKED_CAST")
        (pulse()["activities"] as MutableList<Any?>).add(mapOf("id_type" to 1, "name" to "Spinning", "id_discipline" to 1,
            "description" to null, "extra_charge" to "200.00", "start_time" to "09:00", "end_time" to "10:00", "is_general" to false, "days" to listOf("monday")))
        val details = openFirstGym()
        val tabs = details.findViewById<ViewPager>(R.id.pager)
        // Each entry holds a tab's title and fragment; the first fragment shows the names of the
        // gym's disciplines.
        assertEquals(listOf("Disciplines", "Timetable"), (tabs.adapter as DetailsPagerAdapter).entries.map { it.title })
        assertEquals(listOf("Fitness", "Boxing"), texts((tabs.adapter as DetailsPagerAdapter).entries[0].fragment.view!!))
        tabs.currentItem = 1
        // idle lets the page switch run before the timetable fragment's view is read.
        idle(100)
        val days = (tabs.adapter as DetailsPagerAdapter).entries[1].fragment.view!!.findViewById<ViewPager>(R.id.pager_fragment_entity_activities_timetable)
        // The timetable's first page is General, followed by the days from Sunday, so Monday is
        // page 2.
        assertEquals(listOf("General", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"),
            (days.adapter as DetailsPagerAdapter).entries.map { it.title })
        days.currentItem = 2
        idle(100)
        // Monday's rows come sorted by start time, though Spinning was listed after Boxing.
        assertEquals(listOf("09:00 - 10:00", "Spinning ", "+200.00", "18:00 - 19:00", "Boxing for beginners", "+300.00"),
            texts((days.adapter as DetailsPagerAdapter).entries[2].fragment.view!!))
    }

    @Test
    fun disciplinesTabIsEmptyBeforeTheDisciplinesAreCached() {
        // Waits until the disciplines have been cached and then removes them before the tap, so
        // the details screen opens with no cached disciplines and its tab shows no text.
        val details = openFirstGym { App.settle { main.getPrefs().contains("disciplines") }; main.getPrefs().edit().remove("disciplines").apply() }
        val tabs = details.findViewById<ViewPager>(R.id.pager)
        assertEquals(emptyList<String>(), texts((tabs.adapter as DetailsPagerAdapter).entries[0].fragment.view!!))
    }

    @Test
    fun galleryAdvancesAndAPhotoTapOpensItFullScreenUntilTapped() {
        @Suppress("UNCHECKED_CAST")
        val photos = pulse()["photos"] as MutableList<Any?>
        // Adds photos 3 and 4 to the gym's record; the gallery then holds three photos, with
        // sequence numbers 2, 3 and 4.
        for (n in 3..4) photos.add(mapOf("path" to "/images/pulse-$n.png", "is_featured" to false, "sequence_nbr" to n,
            "url" to mapOf("small" to "/images/pulse-$n-s.png", "medium" to "/images/pulse-$n-m.png", "large" to "/images/pulse-$n-l.png")))
        val details = openFirstGym()
        val gallery = details.findViewById<ViewPager>(R.id.pager_entity_details_gallery)
        assertEquals(3, gallery.adapter!!.count)
        // After 3.5 s the gallery's timer has moved it from page 0 to page 1.
        idle(3500)
        assertEquals(1, gallery.currentItem)
        // Tapping the current page opens the full-screen gallery at that position and passes the
        // whole photo list.
        gallery.getChildAt(1).performClick()
        val open = shadowOf(details).nextStartedActivity
        val images = open.getParcelableArrayListExtra<Photo>("gallery_images")!!
        assertEquals(GalleryFullscreenActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra("image_position", -1))
        assertEquals(listOf(2, 3, 4), images.map { it.sequenceNbr })
        // The full-screen activity is built from the started intent and opens on the same
        // position.
        val full = Robolectric.buildActivity(GalleryFullscreenActivity::class.java, open).setup().visible().get()
        val pager = full.findViewById<ViewPager>(R.id.pager_photos_full_screen_gallery)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        full.findViewById<View>(R.id.closeActivity).performClick()
        assertTrue(full.isFinishing)
        // every 3.5 s the next photo, after the last the first again, and on
        assertEquals(listOf(2, 0, 1), (1..3).map { idle(3500); gallery.currentItem })
    }

    @Test
    fun phoneTapDials() {
        val details = openFirstGym()
        // The dial intent only fills in the number; it does not place a call.
        details.findViewById<View>(R.id.text_phone_entity_bottom_layout).performClick()
        val dial = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+381113334455", dial.dataString)
    }

    @Test
    fun addressTapShowsTheRoute() {
        val details = openFirstGym()
        // Registers an activity that handles http VIEW intents, so the route intent can resolve on
        // the test package manager.
        val maps = ComponentName("com.example.maps", "com.example.maps.Maps")
        shadowOf(details.packageManager).addActivityIfNotPresent(maps)
        shadowOf(details.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        details.findViewById<View>(R.id.details_address).performClick()
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The route is a directions link to the gym's coordinates, carried as the chooser's
        // EXTRA_INTENT.
        val route = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("http://maps.google.com/maps?f=d&hl=en&daddr=44.8176,20.4569", route.dataString)
    }

    @Test
    fun favouriteIconTogglesTheGymInTheFavouritesAndCloseIconCloses() {
        val details = openFirstGym()
        val found = ArrayList<View>()
        // Both icons are found by content description.
        details.window.decorView.findViewsWithText(found, "Favourite", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val icon = found.single() as ImageView
        // Joins every preference whose key starts with favourites_json, so the check holds
        // whatever suffix the stored key has.
        fun favourites() = main.getPrefs().all.filterKeys { it.startsWith("favourites_json") }.values.joinToString()
        // The gym opens unmarked, with the white icon. One tap switches to the active icon and
        // stores the gym; a second tap switches back and leaves an empty JSON list.
        assertEquals(R.drawable.ic_favorites_active_white, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        idle(100)
        assertEquals(R.drawable.ic_addtofavourites_active, shadowOf(icon.drawable).createdFromResId)
        assertTrue(favourites().contains("\"slug\":\"pulse-fitness\""))
        icon.performClick()
        idle(100)
        assertEquals(R.drawable.ic_favorites_active_white, shadowOf(icon.drawable).createdFromResId)
        assertEquals("[]", favourites())
        found.clear()
        details.window.decorView.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun workingHoursForDay() {
        // Calendar.SUNDAY to SATURDAY run from 1 to 7. SUNDAY gives an empty string even though
        // the seventh field is set, MONDAY (2) gives the first field, and an out-of-range day such
        // as 0 also gives an empty string.
        val hours = WorkHours("Mon 7-23", "Tue 7-23", "Wed 7-23", "Thu 7-23", "Fri 7-22", "Sat 9-20", "---")
        assertEquals(listOf("", "Mon 7-23", "Tue 7-23", "Wed 7-23", "Thu 7-23", "Fri 7-22", "Sat 9-20", ""),
            (Calendar.SUNDAY..Calendar.SATURDAY).map { DetailsActivity.getWorkingHoursForDay(hours, it) } + DetailsActivity.getWorkingHoursForDay(hours, 0))
    }
}
