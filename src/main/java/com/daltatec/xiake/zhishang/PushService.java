/*
 * Supplies the display step for QdPushService: each call posts a notification with the given id,
 * title and text that opens DaltaTecMainActivity when tapped.
 */
package com.daltatec.xiake.zhishang;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.daltatec.pushservice.QdPushService;
import com.daltatec.xiake.zhishang.uc.R;

public class PushService extends QdPushService
{
	@Override
	protected void popNotificationNow(int notifyId, String title, String description)
	{
		Notification notification = new Notification();

		// Auto-cancel removes the notification once it is tapped; DEFAULT_ALL adds the default
		// sound, vibration and lights.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;  
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.icon = R.drawable.icon;
		notification.when = System.currentTimeMillis();

		Intent notifyIntent = new Intent(this, DaltaTecMainActivity.class);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 and flags 0 with the same intent mean that every notification shares one
		// PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);

		notification.setLatestEventInfo(this, title, description, contentIntent);
		// Posting again with the same notifyId replaces the earlier notification instead of adding
		// another.
		this.getNotificationManager().notify(notifyId, notification);
	}
}
