package app.concurrent

/**
 * Wrapper for functions (lambdas) taking one argument and returning value.
 */
public interface Transformer<P, R> : (P) -> R
