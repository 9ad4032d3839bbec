package app.main.rx

import io.reactivex.functions.Consumer

/**
 * Hands a Kotlin function to RxJava as a Consumer (same as CompletionHandler; used in either slot).
 * index numbers the call site and changes nothing.
 */
class ErrorConsumer<T>(private val handler: (T) -> Unit, index: Int) : Consumer<T> {
    override fun accept(value: T) = handler(value)
}
