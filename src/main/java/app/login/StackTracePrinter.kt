/*
 * Error consumer that only prints the stack trace and shows nothing.
 */
package app.login

object StackTracePrinter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
