/*
 * Checks the game's main activity under Robolectric, with each activity test starting it through
 * Host.launch so the push service is created, bound and started first. Results are read back from
 * the Android log that the SDK classes and push service write, and from the shadowed application,
 * notification manager and activity manager.
 */
package com.daltatec.xiake.zhishang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.daltatec.xiake.zhishang.uc.R;

import org.cocos2dx.lib.NotificationHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Joins every message logged under the tag, one per line, so an assertion can search them and
	 * print them all when it fails.
	 */
	private static String log(String tag)
	{
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	@Test
	public void startInitialisesSdkAndBindsPushService()
	{
		Host.launch();
		// The expected text is GameParamInfo.toString followed by the orientation and login
		// switch; contains is used because the log level comes after.
		assertTrue(log("UCGameSDK"), log("UCGameSDK").contains("cpId=27508 gameId=552928 serverId=0 LANDSCAPE USE_WIDGET"));
		assertEquals(app, DaltaTecMainActivity.getContext());
		// Exactly one connection shows that setup binds the push service once.
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		String push = log("com.daltatec.pushservice.QdPushService");
		// Both the process name passed through NotificationHelper and the package sent as the
		// start intent's Name extra must show up in the service log.
		assertTrue(push, push.contains("foreground process: com.daltatec.xiake.alpha")
				&& push.contains("started for com.daltatec.xiake.zhishang"));
	}

	@Test
	public void backKeyIsConsumedAndOnlyTheFirstDownLogsOut()
	{
		DaltaTecMainActivity activity = Host.launch().get();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.dispatchKeyEvent(down));
		// changeTimeRepeat with count 1 makes a repeated down event: it must still be consumed,
		// yet the single UCSDK entry shows that no second logout happens.
		assertTrue(activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 1, 1)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, ShadowLog.getLogsForTag("UCSDK").size());
	}

	@Test
	public void destroyUnbindsOnceAndClearsNotificationHelper()
	{
		ActivityController<DaltaTecMainActivity> controller = Host.launch();
		controller.destroy();
		// A second onDestroy after the controller's destroy must not unbind again: two calls, one
		// unbound connection.
		controller.get().onDestroy();
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
		// After destroy the helper holds no binder, so this name must never reach the service log.
		NotificationHelper.setForgroundProcName("after.destroy");
		assertTrue(!log("com.daltatec.pushservice.QdPushService").contains("after.destroy"));
	}

	@Test
	public void postedNotificationShowsAndOpensTheGame()
	{
		Host.launch();
		Host.pushBinder.postNotification(5, "Title", "Description");
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
		assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Description", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, n.icon);
		// Masking keeps both flags required while allowing any others to be set.
		assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS, n.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS));
		assertEquals(Notification.DEFAULT_ALL, n.defaults);
		assertEquals(DaltaTecMainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noNotificationWhileTheGameIsInTheForeground()
	{
		// The process list is set before launch, using the name the activity reports, so
		// isGameInForeground finds it with IMPORTANCE_FOREGROUND.
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo();
		game.processName = "com.daltatec.xiake.alpha";
		game.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(game));
		Host.launch();
		Host.pushBinder.postNotification(6, "Title", "Description");
		// Null here shows that postNotification skipped popNotificationNow.
		assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(6));
	}

	@Test
	public void bootBroadcastStartsPushService()
	{
		// No launch: the boot broadcast alone, once the looper delivers it, must start
		// PushService.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
