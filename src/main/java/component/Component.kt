package component

/**
 * What [app.di.ComponentProvider] provides; no caller tells what it holds, so it declares nothing.
 */
interface Component
