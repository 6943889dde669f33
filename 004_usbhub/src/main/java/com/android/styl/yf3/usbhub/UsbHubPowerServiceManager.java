package com.android.styl.yf3.usbhub;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Class to control USB Hub GPIOs on StyL YF3 device. This class include a
 * binding service connection to control GPIOs of USB hub. And logic to in
 * this class pass to the low-level server application.
 * 
 */
public class UsbHubPowerServiceManager {
	private static final String TAG = "Usb Hub Power Service";

	private IUsbHubService usbHubService = null;

	private Context mContext;

	/**
	 * Constructor.
	 * 
	 * There is a initializer for this class to bindService. The action and
	 * packageName is define to find exact service.
	 * 
	 * @param m_Context
	 *            context of current activity which call this service.
	 */
	public UsbHubPowerServiceManager(Context m_Context) {
		mContext = m_Context;
		if (usbHubService == null) {
			Intent it = new Intent(
					"com.android.styl.yf3.usbhub.janedoe.UsbHubPowerServer");
			// Naming the package makes the intent explicit, which bindService requires on newer
			// Android releases.
			it.setPackage("com.android.styl.yf3.usbhub");
			// Binding is asynchronous, so usbHubService stays null until onServiceConnected runs.
			// Calls made right after construction return early through checkService and only log a
			// warning. The connection field is already set here, because field initializers run
			// before the constructor body.
			mContext.bindService(it, connection, Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * Turn on Reader module.
	 * 
	 * Call the service to turn on reader module.
	 */
	public void usbHub_Reader_On() {
		if (!checkService()) {
			return;
		}
		// A RemoteException, such as the service process dying mid-call, is only printed, so the
		// caller cannot tell that the call failed.
		try {
			usbHubService.usbHub_Reader_ON();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn off Reader module.
	 * 
	 * Call the service to turn off reader module.
	 */
	public void usbHub_Reader_Off() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_Reader_OFF();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset Reader module.
	 * 
	 * Call the service to reset reader module.
	 */
	public void usbHub_Reader_Reset() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_Reader_RESET();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset CAN MCU module.
	 * 
	 * Call the service to reset CAN MCU module.
	 */
	public void usbHub_Can_Reset() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_CAN_MCU_reset();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Program for CAN MCU module.
	 * 
	 * Open to program for CAN MCU module.
	 */
	public void usbHub_Can_Program() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_CAN_MCU_program();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn on 3G module.
	 * 
	 * Call the service to turn on 3G module.
	 */
	public void usbHub_Sim_3G_On() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_Sim_3G_ON();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn off 3G module.
	 * 
	 * Call the service to turn off 3G module.
	 */
	public void usbHub_Sim_3G_Off() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_Sim_3G_OFF();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset 3G module.
	 * 
	 * Call the service to reset 3G module.
	 */
	public void usbHub_Sim_3G_Reset() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_Sim_3G_RESET();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn on USB Host module.
	 * 
	 * Call the service to turn on USB Host module. This module will turn on
	 * USB-host port of the device
	 */
	public void usbHub_UsbHost_On() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_UsbHost_ON();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn off USB Host.
	 * 
	 * Call the service to turn off USB-host port.
	 */
	public void usbHub_UsbHost_Off() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_UsbHost_OFF();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset USB port.
	 * 
	 * Call the service to reset USB-host port.
	 */
	public void usbHub_UsbHost_Reset() {
		if (!checkService()) {
			return;
		}
		try {
			usbHubService.usbHub_UsbHost_RESET();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Check whether the service is bound.
	 * 
	 * Log a warning if couldn't find the service.
	 */
	private boolean checkService() {
		// Null means the service is not yet connected or has disconnected. Each public method then
		// does nothing and reports no error to the caller.
		if (usbHubService == null) {
			Log.w(TAG, "Failed to load service from server.");
			return false;
		}
		return true;
	}

	/*
	 * Connection that keeps the bound service interface.
	 */
	private ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface returns the local object when the service is in the same process,
			// otherwise a proxy.
			usbHubService = IUsbHubService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing the field makes later calls hit checkService and return early instead of
			// calling a dead binder. With BIND_AUTO_CREATE the system may reconnect later, and
			// onServiceConnected will then set the field again.
			usbHubService = null;
		}
	};
}
