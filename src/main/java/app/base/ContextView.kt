package app.base

import android.content.Context

/**
 * A view that also exposes a Context, which may be null.
 * A Fragment's own getContext() implements it.
 */
interface ContextView : ViewContract {
    fun getContext(): Context?
}
