/*
 * Checks that TransientValue prints as the {Transient} marker followed by the Kotlin type it
 * holds, here the built-in Int type.
 */
package app.transients

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import org.junit.Assert.assertEquals
import org.junit.Test

class TransientValueTest {
    @Test
    fun printsTheHeldType() {
        assertEquals("{Transient} : Int", TransientValue(DefaultBuiltIns().intType).toString())
    }
}
