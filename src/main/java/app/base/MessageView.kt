/*
 * Lets a presenter show a view an error message, possibly null.
 */
package app.base

interface MessageView {
    fun showError(message: String?)
}
