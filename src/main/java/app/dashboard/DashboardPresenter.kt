package app.dashboard

import app.base.BasePresenter
import app.base.ViewContract

/**
 * A presenter type that BasePresenter injects by name; no screen of this app builds one.
 */
abstract class DashboardPresenter(view: ViewContract) : BasePresenter<ViewContract>(view)
