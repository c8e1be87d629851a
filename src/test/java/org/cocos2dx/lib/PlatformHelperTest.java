/*
 * Drives PlatformHelper's static calls after a full Host.launch registers the game's SDK. It
 * checks what reaches native code under the libgame log tag, what the aggregator SDK logs under
 * OutFace, and what the pay and query callbacks print. OutFace is a shared singleton, so signIn
 * sets the account and resets the click time before every login.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltatec.xiake.zhishang.DaltaTecMainActivity;
import com.daltatec.xiake.zhishang.Host;

import fly.fish.aidl.OutFace;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest
{
	/**
	 * The text that every string query must return while no SDK is registered.
	 */
	private static final String NOT_INITED = "[FATAL ERROR] Platform SDK is not inited yet.";

	@Before
	public void start()
	{
		Host.launch();
	}

	private static List<ShadowLog.LogItem> nativeLog()
	{
		return ShadowLog.getLogsForTag("libgame");
	}

	private static void signIn(String account)
	{
		OutFace.getInstance(DaltaTecMainActivity.getContext()).setAccount(account);
		// Resetting lastClickTime lets each openLogin count as a fresh click, so repeated sign-ins
		// in one test are not dropped.
		PlatformHelper.lastClickTime = 0;
		PlatformHelper.openLogin();
	}

	@Test
	public void callsReachTheRegisteredSdk()
	{
		PlatformHelper.login("u", "p", "s", null);
		PlatformHelper.logout("u");
		PlatformHelper.openUserPanel();
		PlatformHelper.sendSDKStatistic(1, "m");
		PlatformHelper.exit();
		// With the registered SDK the state is 0, the error null and both ids empty.
		assertEquals(0, PlatformHelper.getLoginState("u"));
		assertNull(PlatformHelper.getError("u"));
		assertEquals("", PlatformHelper.getChannelId());
		assertEquals("", PlatformHelper.getPlatformAppId());
	}

	@Test
	public void unregisteredSdkGivesFallbacks()
	{
		// init(null) leaves no SDK registered: the void calls must not throw, and the queries
		// return -3 or NOT_INITED.
		PlatformHelper.init(null);
		PlatformHelper.login("u", "p", "s", null);
		PlatformHelper.openPay(1, 1, 1, 1, 1, 1, "", "", "", "", 1f, "", "", "", "", "");
		assertEquals(-3, PlatformHelper.getLoginState("u"));
		assertEquals(NOT_INITED, PlatformHelper.getError("u"));
		assertEquals(NOT_INITED, PlatformHelper.getChannelId());
		assertEquals(NOT_INITED, PlatformHelper.getPlatformAppId());
	}

	@Test
	public void signInReachesNativeCodeForEachAccount()
	{
		String[] accounts = {"alice", "bob"};
		// Native entry k belongs to sign-in k; the session id must match the 36 characters of
		// OutFace's random UUID.
		for (int k = 0; k < accounts.length; k++) {
			signIn(accounts[k]);
			assertTrue(nativeLog().get(k).msg.matches("nativeLoginCallback resultCode=1 .* keyvalues=accountid,"
					+ accounts[k] + ",sessionid,[-0-9a-f]{36}"));
		}
	}

	@Test
	public void failedLoginReachesNoNativeCode()
	{
		// With no account OutFace answers status "1": one login attempt is logged and nothing
		// reaches native code.
		signIn(null);
		assertEquals(1, ShadowLog.getLogsForTag("OutFace").stream().filter(i -> i.msg.startsWith("login")).count());
		assertTrue(nativeLog().isEmpty());
	}

	@Test
	public void secondInitWithinThreeSecondsStartsNoLogin() throws Exception
	{
		signIn("alice");
		// An init answer right after a sign-in must not start another login, so the native log
		// keeps one entry.
		PlatformHelper.callback.initback("0");
		assertEquals(1, nativeLog().size());
	}

	@Test
	public void roleReportReachesOutInGame() throws Exception
	{
		signIn("alice");
		// The backslash and quote in the names check that the report escapes them into valid JSON;
		// ids and level come back as strings.
		PlatformHelper.setUserInfo(1, 2, 7, "", "", "S\\2", "He\"ro", 30, "");
		// Idling the main looper lets work queued there run before the last OutFace entry is read.
		shadowOf(Looper.getMainLooper()).idle();
		String report = ShadowLog.getLogsForTag("OutFace").get(ShadowLog.getLogsForTag("OutFace").size() - 1).msg;
		JSONObject info = new JSONObject(report.substring("outInGame ".length()));
		assertEquals("7", info.getString("playerId"));
		assertEquals("2", info.getString("serverId"));
		assertEquals("30", info.getString("playerLevel"));
		assertEquals("S\\2", info.getString("serverName"));
		assertEquals("He\"ro", info.getString("playerName"));
	}

	@Test
	public void payAndQueryResultsArePrinted() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured and restored in finally, so later tests print normally even if a
		// callback throws.
		System.setOut(new PrintStream(printed, true));
		try {
			PlatformHelper.callback.payback("ok", "0", "6", "card", "order1", "c");
			PlatformHelper.callback.queryback("0", "6", "card", "c");
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("payback ----> ok = 0 = 6=card = order1 = c"));
		assertTrue(printed.toString().contains("queryback ----> 0 = 6=card = c"));
	}

	@Test
	public void logoutCallbackReachesNativeCode()
	{
		// The logout callback must reach native code as the first libgame entry.
		PlatformHelper.logoutCallback();
		assertEquals("nativeLogoutCallback", nativeLog().get(0).msg);
	}
}
