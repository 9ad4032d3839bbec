/*
 * Every member has a body, and all but onClose are empty, so implementers override only what their
 * views call and the rest do nothing.
 */
package app.callbacks

/**
 * The no-argument actions that bound views hand to their screen. A screen overrides the ones its views call; a
 * toolbar's close calls [onClose], which goes on to [closeFragment].
 */
interface ActionCallback {
    fun onClose() = closeFragment()

    fun closeFragment() {}

    fun retry() {}

    fun popBackStack() {}

    fun onCheckInDismissed() {}

    fun requestLocationIfUnavailable() {}
}
