/*
 * View contract for terms, combining the message, loading, view and action interfaces.
 */
package app.profile.edit

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

interface TermsView : MessageView, LoadingView, ViewContract, ActionCallback
