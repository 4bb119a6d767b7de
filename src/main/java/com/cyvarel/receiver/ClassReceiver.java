/*
 * Accepts broadcasts, but its onReceive body is empty, so a delivered intent has no effect.
 */
package com.cyvarel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClassReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
