/*
 * Forwards reads of four input lines and writes to two output lines to a bound IGpioService over
 * Binder. The constructor starts an asynchronous bind, and the shared gpioService field stays null
 * until onServiceConnected fills it. It returns to null on disconnect. Calls made before the bind
 * completes or after a disconnect only log a warning: getters return -1 and setters do nothing.
 */
package com.android.styl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class GpioServiceManager{
	private Context mContext;
	private static final String TAG = "Gpio";
	private IGpioService gpioService = null;
	
	private static final int IN1 = 0x3D3;
	private static final int IN2 = 0x3D4;
	private static final int IN3 = 0x3E8;
	private static final int IN4 = 0x3E7;
	private static final int OUT1 = 0x3EF;
	private static final int OUT2 = 0x3C7;
	
	public static final boolean ACTIVE_HIGH = true;
	public static final boolean ACTIVE_LOW = false;
	
	/**
	 * bindService returns before the service connects, so gpioService is still null right after
	 * construction. The connection field is already set here because field initializers run before
	 * the constructor body.
	 */
	public GpioServiceManager(Context m_Context) {
		mContext = m_Context;
		if(gpioService == null){
			Intent it = new Intent("com.android.styl.example.GpioService");
			it.setPackage("com.android.styl");
			mContext.bindService(it, connection , Context.BIND_AUTO_CREATE);
		}
	}
	
	/**
	 * Returns the value the service reports, or -1 when unbound or when the remote call throws.
	 * get_IN2 to get_IN4 follow the same pattern.
	 */
	public int get_IN1(){
		int temp =  -1;
		if(gpioService == null){
			Log.w(TAG,"Failed to set value; no Gpio service.");
			return -1;
		}
		try {
			temp = gpioService.get_IN1();
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set value Gpio", e);
		}
		return temp;	
	}
	public int get_IN2(){
		int temp =  -1;
		if(gpioService == null){
			Log.w(TAG,"Failed to set value; no Gpio service.");
			return -1;
		}
		try {
			temp =gpioService.get_IN2();
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set value Gpio", e);
		}
		return temp;	
	}
	public int get_IN3(){
		int temp =  -1;
		if(gpioService == null){
			Log.w(TAG,"Failed to set value; no Gpio service.");
			return -1;
		}
		try {
			temp = gpioService.get_IN3();
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set value Gpio", e);
		}
		return temp;	
	}
	public int get_IN4(){
		int temp =  -1;
		if(gpioService == null){
			Log.w(TAG,"Failed to set value; no Gpio service.");
			return -1;
		}
		try {
			temp = gpioService.get_IN4();
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set value Gpio", e);
		}
		return temp;	
	}
	/**
	 * Ignores the request when unbound, and a RemoteException is logged and swallowed, so callers
	 * cannot tell whether the output changed. set_OUT2 behaves the same.
	 */
	public void set_OUT1(boolean value){
		if(gpioService == null){
			Log.w(TAG,"Failed to set direction; no Gpio service.");
			return;
		}
		try{
			gpioService.set_OUT1(value);
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set direction Gpio", e);
		}
	}
	public void set_OUT2(boolean value){
		if(gpioService == null){
			Log.w(TAG,"Failed to set direction; no Gpio service.");
			return;
		}
		try{
			
			gpioService.set_OUT2(value);
		}catch(RemoteException e){
			Log.w(TAG, "Failed to set direction Gpio", e);
		}
	}
	
	/**
	 * Clearing gpioService on disconnect sends later calls down the unbound path instead of to a
	 * dead binder.
	 */
	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			gpioService = IGpioService.Stub.asInterface(service);		
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
			gpioService = null;
		}
	};
	
}
