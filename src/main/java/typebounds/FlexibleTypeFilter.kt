package typebounds

import projected.ProjectedTypeHead
import types.UnwrappedTypeRef

/**
 * True only when the type's head is a ProjectedTypeHead.
 */
internal object FlexibleTypeFilter : (UnwrappedTypeRef) -> Boolean {
    override fun invoke(type: UnwrappedTypeRef): Boolean {
        val unwrapped = type.head()
        return unwrapped is ProjectedTypeHead
    }
}
