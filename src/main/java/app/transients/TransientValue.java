package app.transients;

import values.HeldValue;

public final class TransientValue extends ValueBase {
	public TransientValue(HeldValue value) {
		// Only the value is supplied; ValueBase's second argument is always null.
		super(value, null);
	}
	
	@Override
	public final String toString() {
		return "{Transient} : " + getValue();
	}
}
