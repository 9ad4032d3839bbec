/*
 * Declares the calls MainPresenter makes back into the main screen: it shows server settings and
 * kill-switch data and supplies a Context, with loading taken from LoadingView.
 */
package app.main

import android.content.Context
import app.base.LoadingView
import app.base.ViewContract
import rs.pelveno.app.main.models.KillSwitchResponseModel
import rs.pelveno.app.main.models.SettingsData

/**
 * The main screen as MainPresenter sees it: the terms-update and kill-switch dialogs.
 */
interface MainView : ViewContract, LoadingView {
    fun showTerms(settings: SettingsData)

    fun showKillSwitch(killSwitchResponseModel: KillSwitchResponseModel)

    fun context(): Context
}
