package app.base

import android.app.Activity

/**
 * Implemented by views so presenters can reach the hosting Activity.
 */
interface ViewContract {
    val hostActivity: Activity
}
