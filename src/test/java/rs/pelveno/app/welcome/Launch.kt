/*
 * Drives the app from its first screen the way a launch on a device would, with the stub server
 * answering its requests on the app's fixed port. Each screen is built, its main-thread queue is
 * run for a while, and its visible view tree is printed. The intent that screen started, if any,
 * then becomes the next screen. The chain ends at the first screen that starts nothing, and only
 * that one is drawn to a file.
 */
package rs.pelveno.app.welcome

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command (README): starts the stub server, then the launcher activity under Robolectric as a device would, follows the screens it
 * hands over to, prints each one's view tree with its texts and writes the last one as a PNG (-Dshot=, default
 * target/launch.png). Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {

    @Test
    fun start() {
        // The server is stopped in finally, so the port is free again even when a screen fails to
        // build or the drawing throws.
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        try {
            run()
        } finally {
            server.stop()
        }
    }

    private fun run() {
        // visible() attaches the window, which gives the decor view the size it is drawn at after
        // the loop.
        var activity: Activity = Robolectric.buildActivity(Welcome::class.java).setup().visible().get()
        settle()
        show(activity)
        while (true) {
            // nextStartedActivity takes the intent off Robolectric's list, so each hand-over is
            // followed only once.
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("-> started ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // Passing the intent lets the new screen read its extras. A start intent without a
            // component fails at the !! above.
            activity = Robolectric.buildActivity(type, next).setup().visible().get()
            settle()
            show(activity)
        }
        val root = activity.window.decorView
        // A decor view with zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val shot = File(System.getProperty("shot") ?: "target/launch.png")
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${shot.absolutePath}")
    }

    /** Lets the main thread run what the screen's requests post back, for up to three seconds. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // This last pass runs what arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
        print(activity.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids the resources can't name, such as generated ones, are printed without a name instead
        // of failing the run.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
