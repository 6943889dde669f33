/*
 * Exercises each of the four managers against in-memory servers under Robolectric and prints what
 * the servers saw. Every server is registered with StandIns before its manager is built. The main
 * looper is idled once, after all four managers exist, so that one idle delivers every pending
 * connection. Results are printed rather than asserted, so a wrong mapping shows only in the
 * output.
 */
import com.android.styl.GpioServiceManager;
import com.android.styl.StandIns;
import com.android.styl.example.GpioService;
import com.android.styl.resetserver.ResetServiceManager;
import com.android.styl.resetserver.sample.ResetService;
import com.android.styl.yf3.dipswitch.DipSwitchManager;
import com.android.styl.yf3.dipswitch.sampleuser.DipSwitchServer;
import com.android.styl.yf3.usbhub.UsbHubPowerServiceManager;
import com.android.styl.yf3.usbhub.janedoe.UsbHubPowerServer;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Binds the four managers to the stand-ins in stubs/ and calls each public method once. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		GpioService gpio = new GpioService();
		ResetService reset = new ResetService();
		DipSwitchServer dip = new DipSwitchServer();
		UsbHubPowerServer hub = new UsbHubPowerServer();
		// Each package string must be the one the matching manager's bind intent names, because
		// StandIns matches on that package plus the server's class name as the action; a mismatch
		// leaves that manager unconnected.
		StandIns.bind(gpio, "com.android.styl");
		StandIns.bind(reset, "com.android.styl.resetserver");
		StandIns.bind(dip, "com.android.styl.yf3.dipswitch");
		StandIns.bind(hub, "com.android.styl.yf3.usbhub");
		Context context = RuntimeEnvironment.getApplication();
		GpioServiceManager gpioManager = new GpioServiceManager(context);
		ResetServiceManager resetManager = new ResetServiceManager(context);
		DipSwitchManager dipManager = new DipSwitchManager(context);
		UsbHubPowerServiceManager hubManager = new UsbHubPowerServiceManager(context);
		// Skipping this leaves the managers unconnected, and, as the tests show, every read below
		// would return -1 and every command would only log a warning.
		ShadowLooper.idleMainLooper();

		// Indexes 0 and 2 are IN1 and IN3, so the next line prints 1 0 1 0.
		gpio.in[0] = 1; gpio.in[2] = 1;
		System.out.printf("GPIO: IN1-IN4 = %d %d %d %d%n", gpioManager.get_IN1(), gpioManager.get_IN2(),
				gpioManager.get_IN3(), gpioManager.get_IN4());
		gpioManager.set_OUT1(true);
		gpioManager.set_OUT2(false);
		// These are the server's own fields, so they show what the manager actually sent: true,
		// false.
		System.out.printf("GPIO: OUT1 = %b, OUT2 = %b%n", gpio.out1, gpio.out2);

		resetManager.reset_reader();
		// This reaches the server's program_reader, so readerPrograms becomes 1 and every counter
		// prints 1.
		resetManager.proram_reader();
		resetManager.reset_can();
		resetManager.program_can();
		System.out.printf("Reset: reader reset %d, program %d; CAN reset %d, program %d%n",
				reset.readerResets, reset.readerPrograms, reset.canResets, reset.canPrograms);

		// 0x9 is binary 1001, bits 0 and 3, so status prints 9 and SW1-SW4 print 1 0 0 1.
		dip.bits = 0x9;
		System.out.printf("DIP: status %d, SW1-SW4 = %d %d %d %d%n", dipManager.getSwitchStatus(),
				dipManager.getSW1_000x(), dipManager.getSW2_00x0(), dipManager.getSW3_0x00(), dipManager.getSW4_x000());

		hubManager.usbHub_Reader_On();
		hubManager.usbHub_Sim_3G_On();
		hubManager.usbHub_UsbHost_On();
		System.out.printf("USB hub after on: reader %b, 3G %b, USB host %b%n", hub.readerOn, hub.sim3gOn, hub.usbHostOn);
		hubManager.usbHub_Reader_Off();
		hubManager.usbHub_Sim_3G_Off();
		hubManager.usbHub_UsbHost_Off();
		System.out.printf("USB hub after off: reader %b, 3G %b, USB host %b%n", hub.readerOn, hub.sim3gOn, hub.usbHostOn);
		// Resets and CAN commands only bump counters, so the power flags stay false and each count
		// prints 1.
		hubManager.usbHub_Reader_Reset();
		hubManager.usbHub_Sim_3G_Reset();
		hubManager.usbHub_UsbHost_Reset();
		hubManager.usbHub_Can_Reset();
		hubManager.usbHub_Can_Program();
		System.out.printf("USB hub resets: reader %d, 3G %d, USB host %d; CAN reset %d, program %d%n",
				hub.readerResets, hub.sim3gResets, hub.usbHostResets, hub.canResets, hub.canPrograms);
	}
}
