/*
 * Checks BoundsSubstitutor.get on type constructors from Kotlin's reflection internals. A captured
 * star projection comes back as an out projection of nullable Any, and a captured projection of
 * another kind comes back as the very same object. A constructor that is not captured gives null.
 */
package typebounds

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionForAbsentTypeParameter
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class BoundsSubstitutorTest {
    @Test
    fun capturedStarBecomesOutProjectionOthersPassThrough() {
        val builtIns = DefaultBuiltIns()
        val substitutor = BoundsSubstitutor()

        // The !! makes the test fail if the captured star gets no substitution.
        val star = substitutor.get(CapturedTypeConstructorImpl(StarProjectionForAbsentTypeParameter(builtIns)))!!
        assertEquals(Variance.OUT_VARIANCE, star.projectionKind)
        assertEquals(builtIns.nullableAnyType, star.type)

        val inInt = TypeProjectionImpl(Variance.IN_VARIANCE, builtIns.intType)
        assertSame(inInt, substitutor.get(CapturedTypeConstructorImpl(inInt)))
        assertNull(substitutor.get(builtIns.intType.constructor))
    }
}
