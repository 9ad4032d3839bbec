/*
 * Error consumer that prints any throwable's stack trace.
 */
package app.profile2

object StackTraceLogger:(Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
