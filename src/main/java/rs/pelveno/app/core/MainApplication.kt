package rs.pelveno.app.core

import android.app.Application

/**
 * Only the base onCreate runs here; no extra start-up work is done.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
