/*
 * Checks the USB hub manager against an in-memory server: each on or off call changes only its own
 * power flag, and each reset or CAN call moves only its own counter. Before the binding is
 * delivered, none of the eleven calls reaches the server. Each test gets a fresh server, so flags
 * start false and counters start at 0.
 */
package com.android.styl.yf3.usbhub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.styl.StandIns;
import com.android.styl.yf3.usbhub.janedoe.UsbHubPowerServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UsbHubPowerServiceManagerTest {
	private final UsbHubPowerServer server = new UsbHubPowerServer();

	private UsbHubPowerServiceManager create() {
		StandIns.bind(server, "com.android.styl.yf3.usbhub");
		return new UsbHubPowerServiceManager(RuntimeEnvironment.getApplication());
	}

	/**
	 * The order is reader, 3G, USB host, as in the expected arrays.
	 */
	private boolean[] power() {
		return new boolean[] {server.readerOn, server.sim3gOn, server.usbHostOn};
	}

	/**
	 * The order is reader, 3G and USB host resets, then CAN resets and CAN programs.
	 */
	private int[] counts() {
		return new int[] {server.readerResets, server.sim3gResets, server.usbHostResets, server.canResets,
				server.canPrograms};
	}

	@Test
	public void onAndOffChangeTheirOwnPowerOnly() {
		UsbHubPowerServiceManager manager = create();
		ShadowLooper.idleMainLooper();
		manager.usbHub_Reader_On();
		assertArrayEquals(new boolean[] {true, false, false}, power());
		manager.usbHub_Sim_3G_On();
		assertArrayEquals(new boolean[] {true, true, false}, power());
		manager.usbHub_UsbHost_On();
		// USB host goes on and reader goes off before a single check, so that assertion covers
		// both calls.
		manager.usbHub_Reader_Off();
		assertArrayEquals(new boolean[] {false, true, true}, power());
		manager.usbHub_Sim_3G_Off();
		assertArrayEquals(new boolean[] {false, false, true}, power());
		manager.usbHub_UsbHost_Off();
		// new boolean[3] is all false.
		assertArrayEquals(new boolean[3], power());
	}

	@Test
	public void resetsAndCanCommandsReachTheirOwnOperation() {
		UsbHubPowerServiceManager manager = create();
		ShadowLooper.idleMainLooper();
		manager.usbHub_Reader_Reset();
		// Counts are cumulative, so each call should set one more slot to 1 and leave the rest as
		// before.
		assertArrayEquals(new int[] {1, 0, 0, 0, 0}, counts());
		manager.usbHub_Sim_3G_Reset();
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts());
		manager.usbHub_UsbHost_Reset();
		assertArrayEquals(new int[] {1, 1, 1, 0, 0}, counts());
		manager.usbHub_Can_Reset();
		assertArrayEquals(new int[] {1, 1, 1, 1, 0}, counts());
		manager.usbHub_Can_Program();
		assertArrayEquals(new int[] {1, 1, 1, 1, 1}, counts());
	}

	@Test
	public void beforeConnectingCommandsOnlyWarn() {
		UsbHubPowerServiceManager manager = create();
		manager.usbHub_Reader_On();
		manager.usbHub_Sim_3G_On();
		manager.usbHub_UsbHost_On();
		manager.usbHub_Reader_Off();
		manager.usbHub_Sim_3G_Off();
		manager.usbHub_UsbHost_Off();
		manager.usbHub_Reader_Reset();
		manager.usbHub_Sim_3G_Reset();
		manager.usbHub_UsbHost_Reset();
		manager.usbHub_Can_Reset();
		manager.usbHub_Can_Program();
		assertArrayEquals(new boolean[3], power());
		assertArrayEquals(new int[5], counts());
		// Eleven calls were made while unconnected, and the test expects one warning per call
		// under this tag.
		assertEquals(11, ShadowLog.getLogsForTag("Usb Hub Power Service").size());
	}
}
