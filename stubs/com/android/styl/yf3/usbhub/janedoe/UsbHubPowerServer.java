// Stand-in for the device's USB hub power server app: keeps power states and counts resets in memory.
package com.android.styl.yf3.usbhub.janedoe;

import com.android.styl.yf3.usbhub.IUsbHubService;

public class UsbHubPowerServer extends IUsbHubService.Stub {
	public boolean readerOn, sim3gOn, usbHostOn;
	public int readerResets, sim3gResets, usbHostResets, canResets, canPrograms;

	@Override public void usbHub_Reader_ON() { readerOn = true; }
	@Override public void usbHub_Reader_OFF() { readerOn = false; }
	@Override public void usbHub_Reader_RESET() { readerResets++; }
	@Override public void usbHub_CAN_MCU_reset() { canResets++; }
	@Override public void usbHub_CAN_MCU_program() { canPrograms++; }
	@Override public void usbHub_Sim_3G_ON() { sim3gOn = true; }
	@Override public void usbHub_Sim_3G_OFF() { sim3gOn = false; }
	@Override public void usbHub_Sim_3G_RESET() { sim3gResets++; }
	@Override public void usbHub_UsbHost_ON() { usbHostOn = true; }
	@Override public void usbHub_UsbHost_OFF() { usbHostOn = false; }
	@Override public void usbHub_UsbHost_RESET() { usbHostResets++; }
}
