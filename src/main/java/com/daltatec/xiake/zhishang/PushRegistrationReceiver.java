/*
 * Starts PushService for any broadcast delivered to this receiver, whatever its action, without
 * the "Name" extra that the activity adds.
 */
package com.daltatec.xiake.zhishang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushRegistrationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
       
        Intent startPushServiceIntent = new Intent(context, PushService.class);
        context.startService(startPushServiceIntent);
    }
}
