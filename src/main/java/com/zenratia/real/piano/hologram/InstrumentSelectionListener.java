/*
 * Declares one callback that passes an int index to its implementer.
 */
package com.zenratia.real.piano.hologram;

public interface InstrumentSelectionListener {

	public void onInstrumentSelect(int index);
	
}
