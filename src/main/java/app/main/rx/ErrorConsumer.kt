package app.main.rx

/**
 * The same adapter as CompletionHandler under the name some call sites use (either slot).
 */
typealias ErrorConsumer<T> = CompletionHandler<T>
