package com.android.styl.yf3.usbhub;

interface IUsbHubService {
	void usbHub_Reader_ON();
	void usbHub_Reader_OFF();
	void usbHub_Reader_RESET();
	void usbHub_CAN_MCU_reset();
	void usbHub_CAN_MCU_program();
	void usbHub_Sim_3G_ON();
	void usbHub_Sim_3G_OFF();
	void usbHub_Sim_3G_RESET();
	void usbHub_UsbHost_ON();
	void usbHub_UsbHost_OFF();
	void usbHub_UsbHost_RESET();
}
