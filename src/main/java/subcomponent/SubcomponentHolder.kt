/*
 * Declares an empty interface that nests another empty interface.
 */
package subcomponent

/**
 * Holder of the [Subcomponent] type that [app.di.SubcomponentFactory] creates; no caller tells
 * what either holds, so they declare nothing.
 */
interface SubcomponentHolder {
    interface Subcomponent
}
