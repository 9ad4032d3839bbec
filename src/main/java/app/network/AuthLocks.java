/*
 * Holds one shared monitor object; the private constructor keeps the class from being
 * instantiated.
 */
package app.network;

/**
 * The lock AuthInterceptor holds while it sets a request's headers and refreshes the token, so
 * one refresh runs at a time.
 */
final class AuthLocks {
    static final Object LOCK = new Object();

    private AuthLocks() {
    }
}
