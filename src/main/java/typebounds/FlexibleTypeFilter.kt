package typebounds

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True only when the type's head is a ProjectedTypeHead.
 */
internal object FlexibleTypeFilter : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val unwrapped = type.constructor
        return unwrapped is CapturedTypeConstructor
    }
}
