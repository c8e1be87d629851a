package com.daltatec.xiake.zhishang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.daltatec.pushservice.QdPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric stands in for the phone and launches DaltaTecMainActivity, printing the
 * Android log. Run it with the README's start command; the tests start the game through launch().
 */
@RunWith(RobolectricTestRunner.class)
public class Host
{
	/** The push service's binder, as the host hands it to the activity's connection. */
	public static QdPushService.PushBinder pushBinder;

	/**
	 * Launches the main activity, doing the host's part for the push service: builds it, binds its
	 * binder to the activity's connection and delivers the start that the activity asks for.
	 */
	public static ActivityController<DaltaTecMainActivity> launch()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, PushService.class);
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, intent).create();
		pushBinder = (QdPushService.PushBinder) service.get().onBind(intent);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), pushBinder);
		ActivityController<DaltaTecMainActivity> activity = Robolectric.buildActivity(DaltaTecMainActivity.class).setup();
		service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		launch();
	}
}
