package app.actions

import callbacks.ResponseMapper

/**
 * The same doFinally action as callbacks.ResponseMapper (ends the view's loading state), under the
 * name some call sites use.
 */
typealias IndexedAction = ResponseMapper
