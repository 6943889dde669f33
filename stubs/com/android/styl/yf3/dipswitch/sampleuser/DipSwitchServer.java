// Stand-in for the device's DIP switch server app: reports bits set by the caller.
package com.android.styl.yf3.dipswitch.sampleuser;

import com.android.styl.yf3.dipswitch.IDipSwitchService;

public class DipSwitchServer extends IDipSwitchService.Stub {
	/** Bit 0 = SW1 .. bit 3 = SW4. */
	public int bits;

	@Override public int getDipSwitchStatus() { return bits; }
}
