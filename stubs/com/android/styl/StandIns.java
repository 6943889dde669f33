// Host-side helper for Robolectric, standing in for the device's service binding.
package com.android.styl;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class StandIns {
	/**
	 * Hands server's binder to the manager that binds the intent with action server's class name
	 * and package pkg. Call it before creating the manager, then idle the main looper.
	 */
	public static void bind(Binder server, String pkg) {
		String action = server.getClass().getName();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(action).setPackage(pkg), new ComponentName(pkg, action), server);
	}
}
