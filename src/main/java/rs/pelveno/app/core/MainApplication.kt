package rs.pelveno.app.core

import android.app.Application

/**
 * Keeps the running application at hand for code that has no Context of its own (the API client
 * reads its base_url setting through it); no other start-up work is done.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: MainApplication
            private set
    }
}
