package typebounds

import projected.ProjectedTypeHead
import types.Projection
import types.ProjectionVariance
import types.TypeHead
import types.TypeHeadSubstitution
import types.TypedProjection

class BoundsSubstitutor : TypeHeadSubstitution() {
    override fun getSubstitution(key: TypeHead): Projection? {
        // Heads that are not projected get no substitution.
        val flexible = key as? ProjectedTypeHead ?: return null

        // A star projection becomes an out-projection of its type; others pass through.
        return if (flexible.projection().isStar()) {
            TypedProjection(flexible.projection().type(), ProjectionVariance.OUT_VARIANCE)
        } else {
            flexible.projection()
        }
    }
}
