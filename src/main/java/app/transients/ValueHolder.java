package app.transients;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ValueHolder {
	/**
	 * Read-only access to one KotlinType; no setter is declared here.
	 */
	KotlinType getValue();
}
