package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

import com.daltatec.pushservice.QdPushService;

/**
 * Holds the binder of the bound push service, through which the game's foreground process name
 * reaches the service.
 */
public class NotificationHelper
{
	private static QdPushService.PushBinder mService = null;

	/** Called on connect with the service's binder, and with null on disconnect. */
	public static void setNotificationService(ComponentName name, IBinder service)
	{
		mService = (QdPushService.PushBinder) service;
	}

	public static void setForgroundProcName(String procName)
	{
		if (null != mService) {
			mService.setForegroundProcName(procName);
		}
	}

	public static void unbindService()
	{
		mService = null;
	}
}
