/*
 * Lets a presenter show and hide a view's loading indicator.
 */
package app.base

interface LoadingView {
    fun showLoading()
    fun hideLoading()
}
