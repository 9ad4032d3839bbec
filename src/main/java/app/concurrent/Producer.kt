package app.concurrent

/**
 * Wrapper for functions (lambdas) taking no arguments and returning value.
 */
public interface Producer<T> : () -> T
