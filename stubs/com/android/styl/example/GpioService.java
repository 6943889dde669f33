// Stand-in for the device's GPIO server app: keeps the lines in memory instead of driving them.
package com.android.styl.example;

import com.android.styl.IGpioService;

public class GpioService extends IGpioService.Stub {
	/** Levels of IN1-IN4, set by the caller. */
	public final int[] in = new int[4];
	public boolean out1, out2;

	@Override public int get_IN1() { return in[0]; }
	@Override public int get_IN2() { return in[1]; }
	@Override public int get_IN3() { return in[2]; }
	@Override public int get_IN4() { return in[3]; }
	@Override public void set_OUT1(boolean value) { out1 = value; }
	@Override public void set_OUT2(boolean value) { out2 = value; }
}
