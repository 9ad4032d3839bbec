/*
 * Wraps a KotlinType in ValueBase with a null second argument and prints it with a {Transient}
 * prefix.
 */
package app.transients;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientValue extends ValueBase {
	public TransientValue(KotlinType value) {
		super(value, null);
	}
	
	@Override
	public final String toString() {
		return "{Transient} : " + getValue();
	}
}
