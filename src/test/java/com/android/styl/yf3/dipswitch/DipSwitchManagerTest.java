/*
 * Checks that the manager passes the server's raw status through and that each switch getter
 * returns its own bit of it. Before the binding is delivered, every read gives -1.
 */
package com.android.styl.yf3.dipswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.styl.StandIns;
import com.android.styl.yf3.dipswitch.sampleuser.DipSwitchServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DipSwitchManagerTest {
	private final DipSwitchServer server = new DipSwitchServer();

	private DipSwitchManager create() {
		StandIns.bind(server, "com.android.styl.yf3.dipswitch");
		return new DipSwitchManager(RuntimeEnvironment.getApplication());
	}

	private static int[] switches(DipSwitchManager manager) {
		return new int[] {manager.getSW1_000x(), manager.getSW2_00x0(), manager.getSW3_0x00(), manager.getSW4_x000()};
	}

	@Test
	public void statusIsRawAndEachSwitchDecodesItsOwnBit() {
		DipSwitchManager manager = create();
		ShadowLooper.idleMainLooper();
		// 0x5 is binary 0101, bits 0 and 2, so SW1 and SW3 read 1.
		server.bits = 0x5;
		assertEquals(0x5, manager.getSwitchStatus());
		assertArrayEquals(new int[] {1, 0, 1, 0}, switches(manager));
		// 0x3 sets bits 0 and 1, so the expected switches move to SW1 and SW2, which rules out a
		// fixed answer.
		server.bits = 0x3;
		assertArrayEquals(new int[] {1, 1, 0, 0}, switches(manager));
	}

	@Test
	public void beforeConnectingEveryReadIsMinusOne() {
		DipSwitchManager manager = create();
		// With every bit set, a reached server would give 1 for each switch, so -1 can only mean
		// the server was not asked.
		server.bits = 0xF;
		assertEquals(-1, manager.getSwitchStatus());
		assertArrayEquals(new int[] {-1, -1, -1, -1}, switches(manager));
	}
}
