package app.actions

import callbacks.HideLoadingAction

/**
 * The same doFinally action as callbacks.HideLoadingAction (ends the view's loading state), under the
 * name some call sites use.
 */
typealias IndexedAction = HideLoadingAction
