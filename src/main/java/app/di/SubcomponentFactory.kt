package app.di

import module.Module
import subcomponent.SubcomponentHolder

/**
 * Factory for creation of [SubcomponentHolder.Subcomponent].
 */
public interface SubcomponentFactory {
    // Creates the subcomponent for the given module.
    public fun createSubcomponent(module: Module): SubcomponentHolder.Subcomponent
}
