/*
 * Checks that withFlexibility returns attributes that differ from the original only in
 * flexibility. Usage and the raw flag carry over. Setting the flexibility back to INFLEXIBLE gives
 * an object equal to the original, with the same hash code, so INFLEXIBLE is the value used when
 * none is given.
 */
package javatypes

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JavaTypeAttributesTest {
    @Test
    fun withFlexibilityChangesOnlyFlexibility() {
        val attributes = JavaTypeAttributes(TypeUsage.SUPERTYPE, isRaw = true)
        val flexible = attributes.withFlexibility(JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND)

        assertNotEquals(attributes, flexible)
        assertTrue(flexible.isRaw)
        assertEquals(TypeUsage.SUPERTYPE, flexible.howThisTypeIsUsed)
        val back = flexible.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
        assertEquals(attributes, back)
        assertEquals(attributes.hashCode(), back.hashCode())
    }
}
