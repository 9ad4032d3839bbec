/*
 * accept hands each value unchanged to the wrapped function; an exception the function throws
 * propagates to RxJava.
 */
package app.main.rx

import io.reactivex.functions.Consumer

/**
 * Hands a Kotlin function to RxJava as a Consumer, for the success or the error slot of an
 * observer. index numbers the call site and changes nothing.
 */
class CompletionHandler<T>(private val handler: (T) -> Unit, index: Int) : Consumer<T> {
    override fun accept(value: T) = handler(value)
}
