/*
 * Checks that each GPIO manager read and write reaches its own line of the in-memory server. It
 * also checks that before the binding is delivered, reads give -1 and writes never arrive. JUnit
 * builds a new test instance per test, so each test gets a fresh server with all inputs at 0 and
 * both outputs false.
 */
package com.android.styl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.styl.example.GpioService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GpioServiceManagerTest {
	private final GpioService server = new GpioService();

	/**
	 * Leaves the looper alone so each test chooses whether the manager connects; the last test
	 * relies on not idling.
	 */
	private GpioServiceManager create() {
		StandIns.bind(server, "com.android.styl");
		return new GpioServiceManager(RuntimeEnvironment.getApplication());
	}

	@Test
	public void inputsReadTheirOwnLine() {
		GpioServiceManager manager = create();
		ShadowLooper.idleMainLooper();
		// Distinct values per line make a manager that reads the wrong index fail.
		server.in[0] = 1; server.in[1] = 2; server.in[2] = 3; server.in[3] = 4;
		assertEquals(1, manager.get_IN1());
		assertEquals(2, manager.get_IN2());
		assertEquals(3, manager.get_IN3());
		assertEquals(4, manager.get_IN4());
	}

	@Test
	public void outputsDriveTheirOwnLine() {
		GpioServiceManager manager = create();
		ShadowLooper.idleMainLooper();
		manager.set_OUT1(true);
		assertTrue(server.out1);
		assertFalse(server.out2);
		manager.set_OUT2(true);
		// Raising OUT2 before lowering OUT1 proves that neither write spills onto the other line.
		manager.set_OUT1(false);
		assertFalse(server.out1);
		assertTrue(server.out2);
		manager.set_OUT2(false);
		assertFalse(server.out2);
	}

	@Test
	public void beforeConnectingReadsAreMinusOneAndWritesAreDropped() {
		GpioServiceManager manager = create();
		server.in[0] = server.in[1] = server.in[2] = server.in[3] = 1;
		assertEquals(-1, manager.get_IN1());
		assertEquals(-1, manager.get_IN2());
		assertEquals(-1, manager.get_IN3());
		assertEquals(-1, manager.get_IN4());
		manager.set_OUT1(true);
		manager.set_OUT2(true);
		assertFalse(server.out1 || server.out2);
		// Six calls were made while unconnected, four reads and two writes, and the test expects
		// one "Gpio" log entry for each.
		assertEquals(6, ShadowLog.getLogsForTag("Gpio").size());
	}
}
