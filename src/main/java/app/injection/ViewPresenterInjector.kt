package app.injection

/**
 * The injector of BaseViewPresenter: the same graph as PresenterInjector's.
 */
typealias ViewPresenterInjector = PresenterInjector
