/*
 * Binds to a separate DIP switch service when constructed and reads four switch positions from the
 * status integer it returns. The connection callback sets or clears the shared service field,
 * getSwitchStatus reads through that field, and each per-switch getter shifts and masks the
 * result, passing -1 on when no status is available.
 */
package com.android.styl.yf3.dipswitch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class DipSwitchManager{
	
	private static final String TAG = "Dip Switch Status Service";
	 
	private Context mContext;
	private IDipSwitchService dipSwitchService = null;
	
	public DipSwitchManager(Context m_Context) {
		this.mContext = m_Context;
		if (dipSwitchService == null) {
			Intent it = new Intent("com.android.styl.yf3.dipswitch.sampleuser.DipSwitchServer");
			
			// Setting the package makes the intent explicit, so only that package's service can
			// answer the bind.
			it.setPackage("com.android.styl.yf3.dipswitch");
			mContext.bindService(it, connection, Context.BIND_AUTO_CREATE);
		}
	}
	
	/**
	 * @return raw switch bits from the service, or -1 if unavailable
	 */
	public int getSwitchStatus() {
		int ret_status = -1;
		// binding is asynchronous; the service may not be connected yet
		if (dipSwitchService == null) {
			return ret_status;
		}
		try {
			ret_status = dipSwitchService.getDipSwitchStatus();
		} catch (RemoteException e) {
			// A failed remote call leaves ret_status at -1, so callers cannot tell it apart from a
			// service that is not connected.
			e.printStackTrace();
		}
		return ret_status;
	}
	
	public int getSW1_000x() {
		int status = this.getSwitchStatus();
		// Bit 0 holds SW1, up to bit 3 for SW4: status 0x5 gives SW1 to SW4 as 1, 0, 1, 0.
		int S1 = (status == -1) ? -1 : (status) & 0x01;
		if(S1 == 0x01){
			return 1;
		}
		else if  (S1 == 0x00){
			return 0;
		}
		return -1;
	}
	
	public int getSW2_00x0(){
		int status = this.getSwitchStatus();
		int S2 = (status == -1) ? -1 : (status >> 1) & 0x01;
		if(S2 == 0x01){
			return 1;
		}
		else if  (S2 == 0x00){
			return 0;
		}
		return -1;
	}
	
	public int getSW3_0x00(){
		int status = this.getSwitchStatus();
		int S3 = (status == -1) ? -1 : (status >> 2) & 0x01;
		if(S3 == 0x01){
			return 1;
		}
		else if  (S3 == 0x00){
			return 0;
		}
		return -1;
	}
	
	public int getSW4_x000(){
		int status = this.getSwitchStatus();
		// Example: status 0x9 shifted right by 3 gives 0x1, so SW4 reads 1.
		int S4 = (status == -1) ? -1 : (status >> 3) & 0x01;
		if(S4 == 0x01){
			return 1;
		}
		else if  (S4 == 0x00){
			return 0;
		}
		return -1;
	}
	
	/**
	 * Instance field initializers run before the constructor body, so this callback already exists
	 * when bindService is called.
	 */
	private ServiceConnection connection = new ServiceConnection() {
		
		public void onServiceDisconnected(ComponentName name) {
			// After a disconnect, every getter returns -1 until onServiceConnected runs again.
			dipSwitchService = null;
		}
		
		public void onServiceConnected(ComponentName name, IBinder service) {
			dipSwitchService = IDipSwitchService.Stub.asInterface(service);		
		}
	};
}
