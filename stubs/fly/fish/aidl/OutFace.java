/*
 * Stand-in for the aggregator sign-in SDK (a sign-in service, not rebuilt here). init always
 * succeeds; login signs in only the account that a caller set with setAccount, under a new
 * session id, and fails with status "1" while none is set; outInGame writes to the Android log.
 */
package fly.fish.aidl;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.UUID;

public class OutFace
{
	/** The game's callback for the SDK's answers. */
	public interface FlyFishSDK
	{
		void initback(String status) throws RemoteException;

		void loginback(String sessionid, String accountid, String status, String customstring)
				throws RemoteException;

		void payback(String msg, String status, String sum, String chargetype,
				String customorgerid, String customstring) throws RemoteException;

		void queryback(String status, String sum, String chargetype, String customstring)
				throws RemoteException;
	}

	private static final String TAG = "OutFace";
	private static OutFace instance;

	private FlyFishSDK callback;
	private String account;

	public static synchronized OutFace getInstance(Context context)
	{
		if (instance == null) {
			instance = new OutFace();
		}
		return instance;
	}

	/** The account that the next logins sign in; null makes them fail. */
	public void setAccount(String accountid)
	{
		account = accountid;
	}

	public void callBack(FlyFishSDK callback, String gamekey) throws RemoteException
	{
		this.callback = callback;
	}

	public void init(String cpid, String gameid, String gamekey, String gamename)
			throws RemoteException
	{
		Log.i(TAG, "init " + cpid + " " + gameid + " " + gamename);
		callback.initback("0");
	}

	public void login(Activity activity, String customstring, String gamekey)
			throws RemoteException
	{
		Log.i(TAG, "login " + account);
		if (account == null) {
			callback.loginback("", "", "1", customstring);
		} else {
			callback.loginback(UUID.randomUUID().toString(), account, "0", customstring);
		}
	}

	public void outInGame(String userinfo)
	{
		Log.i(TAG, "outInGame " + userinfo);
	}
}
