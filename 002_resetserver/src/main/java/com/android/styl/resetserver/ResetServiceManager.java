/*
 * Wraps a bound Android service that resets and programs a reader and a CAN device. The
 * constructor starts an asynchronous bind, and the connection callback fills the shared
 * resetService field once binding completes and clears it on disconnect. Each public method checks
 * that field first, so a call made before the connection arrives or after a disconnect only logs a
 * warning. Remote failures are printed and swallowed.
 */
package com.android.styl.resetserver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class ResetServiceManager {
    private static final String TAG = "Reset Service";

    private Context mContext;

    private IResetService resetService = null;

    public ResetServiceManager(Context context) {
        mContext = context;
        // resetService was just set to null by its initializer, so the bind is always requested
        // here.
        if (resetService == null) {
            Intent it = new Intent("com.android.styl.resetserver.sample.ResetService");
            it.setPackage("com.android.styl.resetserver");
            // connection is set before this runs because field initializers run ahead of the
            // constructor body; bindService returns before onServiceConnected fires, so
            // resetService is still null right after construction.
            mContext.bindService(it, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Reset Reader
     */
    public void reset_reader() {
        if (resetService == null) {
            Log.w(TAG, "Failed to reset Reader.");
            return;
        }

        try {
            resetService.reset_reader();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Program Reader
     */
    public void proram_reader() {
        if (resetService == null) {
            Log.w(TAG, "Failed to program Reader.");
            return;
        }

        try {
            resetService.program_reader();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void reset_can() {
        if (resetService == null) {
            Log.w(TAG, "Failed to reset CAN.");
            return;
        }

        try {
            resetService.reset_can();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void program_can() {
        if (resetService == null) {
            Log.w(TAG, "Failed to program CAN.");
            return;
        }

        try {
            resetService.program_can();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            resetService = IResetService.Stub.asInterface(service);
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            // Clearing the field sends later calls down the warning path.
            resetService = null;
        }
    };
}
