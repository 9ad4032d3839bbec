package module

/**
 * What [app.di.SubcomponentFactory] builds a subcomponent from; no caller tells what it holds.
 */
interface Module
