package app.base

import android.content.Context

/**
 * A view that also exposes a Context, which may be null.
 */
interface ContextView : ViewContract {
    val context: Context?
}
