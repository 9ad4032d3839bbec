/*
 * Substitutes each captured type constructor with the projection it captured, and turns a star
 * projection into an out projection of its type; every other constructor gets null, so this
 * substitution supplies no replacement for it.
 */
package typebounds

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class BoundsSubstitutor : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        val captured = key as? CapturedTypeConstructor ?: return null

        // Example: a captured star over type T becomes out T, while a captured in String stays in
        // String.
        return if (captured.projection.isStarProjection) {
            TypeProjectionImpl(Variance.OUT_VARIANCE, captured.projection.type)
        } else {
            captured.projection
        }
    }
}
