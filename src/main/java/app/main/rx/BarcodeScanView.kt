/*
 * Scanner screen contract: reports that no gym is nearby, or opens a gym by its uuid.
 */
package app.main.rx

import app.base.LoadingView
import app.base.MessageView
import app.base.ViewContract
import app.callbacks.ActionCallback

interface BarcodeScanView : MessageView, LoadingView, ViewContract, ActionCallback {
    fun showNoNearbyGym()
    fun openGym(entityUuid: String)
}
