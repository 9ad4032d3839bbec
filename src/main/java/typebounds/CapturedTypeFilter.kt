/*
 * A predicate over Kotlin reflection's internal types, usable wherever a (UnwrappedType) ->
 * Boolean function is expected.
 */
package typebounds

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True only when the type's head is a CapturedTypeConstructor.
 */
internal object CapturedTypeFilter : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val constructor = type.constructor
        // Only the constructor is checked; type arguments and nullability play no part.
        return constructor is CapturedTypeConstructor
    }
}
