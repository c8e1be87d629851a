/*
 * Declares the calls that a platform SDK answers for the game: setup and exit, the login screen,
 * login and logout, per-user login state and error text, channel and app ids, statistics, the user
 * panel, payment and the player's role report.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * A platform SDK that PlatformHelper forwards the native game's calls to, once it is registered
 * with PlatformHelper.init.
 */
public interface IQdSDKAbstract
{
	void _Qdinit(Activity context);

	void _Qdexit();

	void _QdopenLogin();

	void _Qdlogout(String username);

	void _Qdlogin(String username, String password, String stringParam, Object objParam);

	int _QdgetLoginState(String username);

	String _QdgetError(String username);

	String _QdgetChannelId();

	String _QdgetPlatformAppId();

	void _QdSendStatistic(int type, String msg);

	void _QdopenUserPanel();

	/**
	 * Carries the order amounts, the player's ids and names, an exchange rate and spare strings
	 * ext1 to ext3; it returns nothing.
	 */
	void _QdopenPay(int chargeId, int amount, int price, int pid,
			int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1,
			String ext2, String ext3);

	void _QdsetUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String roleName,
			int roleLevel, String extraInfo);
}
