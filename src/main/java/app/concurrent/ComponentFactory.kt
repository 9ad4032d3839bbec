/*
 * Declares the methods that build this package's helper objects. Each method takes only what the
 * built object needs, such as a mapping lambda, a producer lambda or success and cancel callbacks.
 * Most of them return types nested in DefaultComponentFactory.
 */
package app.concurrent

/**
 * Factory for the helper objects of this package.
 */
public interface ComponentFactory {

    public fun <K, V> createMapper(
        mapping: (K) -> V
    ): DefaultComponentFactory.Mapper<K, V>

    public fun <V> createCache(): DefaultComponentFactory.Cache<V>

    public fun <T> createScope(
        onSuccess: SuccessCallback<T>,
        onCancelled: CancelCallback
    ): Scope<T>

    public fun <K, V> createRegistry(): DefaultComponentFactory.Registry<K, V>

    public fun <V> createHandler(
        mapping: (V) -> String?
    ): DefaultComponentFactory.Handler<V>

    public fun <T> createPool(
        produce: () -> T
    ): Pool<T>

    public fun <T> createLoader(
        produce: () -> T
    ): DefaultComponentFactory.Loader<T>

    public fun <T> createSupplier(
        produce: () -> T
    ): DefaultComponentFactory.Supplier<T>
}
