/*
 * View contract for phone validation: shows country codes, retries, reports a validated number and
 * triggers the PIN request.
 */
package app.validation

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

interface ValidatePhoneView : MessageView, LoadingView, ViewContract ,
        ActionCallback{
    fun showCountryCodes(codes: MutableList<String>)
    override fun retry()
    fun onPhoneValidated()
    fun requestPin()
}
