/*
 * Attaches one throwable as a suppressed exception of another through reflection, and creates
 * RandomImpl sources. Both methods are open, so subclasses can replace them. ThrowableMethods
 * looks up Throwable.addSuppressed(Throwable) once, on first use, and suppress does nothing when
 * that method is not found.
 */
package app.suppress

import java.lang.reflect.Method
import random.RandomImpl
import random.Source

open class SuppressionHelper {

    open fun suppress(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod: Method? = ThrowableMethods.addSuppressedMethod
        if (addSuppressedMethod != null) {
            // Reflective call on cause. If addSuppressed rejects the argument, for example cause
            // itself or null, the error arrives wrapped in InvocationTargetException.
            addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createRandomSource(): Source {
        return RandomImpl()
    }

    object ThrowableMethods {
        val addSuppressedMethod: Method?

        init {
            var result: Method? = null
            for (method in Throwable::class.java.methods) {
                if ("addSuppressed" == method.name) {
                    val parameterTypes = method.parameterTypes
                    if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                        result = method
                        break
                    }
                }
            }
            addSuppressedMethod = result

            // looks up getSuppressed; the result is not used
            for (method in Throwable::class.java.methods) {
                if ("getSuppressed" == method.name) {
                    break
                }
            }
        }
    }

}
