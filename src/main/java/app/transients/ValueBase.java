/*
 * Stores the type given at construction and returns it unchanged from getValue; subclasses pass
 * both arguments through the protected constructor.
 */
package app.transients;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A {@link ValueHolder} over one KotlinType. The holder it was derived from is taken for the
 * subclasses' calls, but nothing reads it, so it is not kept.
 */
public abstract class ValueBase implements ValueHolder {
	private final KotlinType value;

	protected ValueBase(KotlinType value, ValueHolder original) {
		this.value = value;
	}

	@Override
	public KotlinType getValue() {
		return value;
	}
}
