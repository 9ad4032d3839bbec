package app.transients;

import values.HeldValue;

public interface ValueHolder {
	/**
	 * Read-only access to one HeldValue; no setter is declared here.
	 */
	HeldValue getValue();
}
