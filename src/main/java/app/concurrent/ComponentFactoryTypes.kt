/*
 * Declares four top-level interfaces and, inside one object, six more. Being empty, any class can
 * implement them without adding members.
 */
package app.concurrent

// Types named by ComponentFactory's signatures. Nothing implements ComponentFactory or calls a
// member of these, so none can be told beyond its name: each declares nothing.

public interface SuccessCallback<T>

public interface CancelCallback

public interface Scope<T>

public interface Pool<T>

public object DefaultComponentFactory {
    public interface Mapper<K, V>
    public interface Cache<V>
    public interface Registry<K, V>
    public interface Handler<V>
    public interface Loader<T>
    public interface Supplier<T>
}
