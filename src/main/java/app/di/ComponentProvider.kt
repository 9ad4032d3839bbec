package app.di

import component.Component
import entity.EntityTopLayout

/**
 * Interface for classes providing [Component].
 */
public interface ComponentProvider : EntityTopLayout {
    /**
     * Returns the component for this provider.
     */
    public fun getComponent(): Component
}
