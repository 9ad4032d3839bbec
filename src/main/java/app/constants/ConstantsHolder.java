/*
 * Declares an interface with no methods, plus one shared empty implementation, EMPTY.
 */
package app.constants;

public interface ConstantsHolder {
    ConstantsHolder EMPTY = new ConstantsHolder() {};
}
