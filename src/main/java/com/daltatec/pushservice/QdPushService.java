package com.daltatec.pushservice;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

/**
 * A push service that pops notifications for the game while the game's process is not in the
 * foreground. Subclasses build and show the notification in popNotificationNow.
 */
public abstract class QdPushService extends Service
{
	private static final String TAG = QdPushService.class.getName();

	private final PushBinder mBinder = new PushBinder();
	private String mForegroundProcName = null;

	protected abstract void popNotificationNow(int notifyId, String title, String description);

	protected NotificationManager getNotificationManager()
	{
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// "Name" is the game's package, sent by the main activity; a start from a broadcast has none.
		Log.d(TAG, "started for " + (intent == null ? null : intent.getStringExtra("Name")));
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		Log.d(TAG, "bound");
		return mBinder;
	}

	private boolean isGameInForeground()
	{
		List<ActivityManager.RunningAppProcessInfo> processes =
				((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		if (mForegroundProcName != null && processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (mForegroundProcName.equals(info.processName)) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	/** What a client of the bound service calls. */
	public class PushBinder extends Binder
	{
		public void setForegroundProcName(String procName)
		{
			Log.d(TAG, "foreground process: " + procName);
			mForegroundProcName = procName;
		}

		public void postNotification(int notifyId, String title, String description)
		{
			if (isGameInForeground()) {
				Log.d(TAG, "game in the foreground, notification " + notifyId + " not shown");
			} else {
				popNotificationNow(notifyId, title, description);
			}
		}
	}
}
