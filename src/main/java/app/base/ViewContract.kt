package app.base

import android.app.Activity

/**
 * Implemented by views so presenters can reach the hosting Activity. It may be null.
 */
interface ViewContract {
    val hostActivity: Activity?
}
