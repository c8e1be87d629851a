/*
 * Connects game code to two login and payment SDKs. initSDK configures UCGameSDK and stores the
 * activity. init stores an IQdSDKAbstract that most public methods forward to when it is non-null.
 * openLogin also creates the OutFace client, whose replies arrive in the static callback: a
 * successful init leads to login, and a successful login goes through loginResult to native code.
 * setUserInfo builds a JSON player record that the handler later passes to OutFace, so initSDK and
 * openLogin must run before it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONObject;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import com.daltatec.xiake.zhishang.DaltaTecMainActivity;

import fly.fish.aidl.OutFace;

/**
 * 平台SDK调用接口
 * 
 */
public class PlatformHelper{
	
	/**
	 * Set by initSDK and used as the Activity for OutFace.getInstance and outFace.login; it is
	 * null until initSDK runs.
	 */
	static DaltaTecMainActivity instance;


	/**
	 * Time in milliseconds of the last call that isValidHits accepted; it starts at 0, so the
	 * first check passes.
	 */
	protected static long lastClickTime;

	// 平台SDK对象
	private static IQdSDKAbstract mSdk = null;
	private static final String TAG = PlatformHelper.class.getName();

	public static void initSDK(Context context){
		// The cast throws ClassCastException for any Context that is not a DaltaTecMainActivity,
		// before any SDK setup happens.
		instance = (DaltaTecMainActivity) context;
		// 必须放在initSDK之前
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(27508);
		gpi.setGameId(552928);
		gpi.setServerId(0);		
		
		// 调用setOrientation，设置SDK登录界面的横竖屏方向
		UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);			
		UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
		
		
		// 调用UCGameSDK.defaultSDK().initSDK()接口时，需要调用的账号注销回调接口
		try {
			// The listener prints a marker and returns for every code, and the checked exception
			// is only printed, so initSDK never reports failure to its caller.
			UCGameSDK.defaultSDK().initSDK(instance, UCLogLevel.DEBUG, false, gpi,
					new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					System.out.println("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014..>>>4");
					switch (code) {
					default:
						return;
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
		

	}
	
	
	public static void init(IQdSDKAbstract sdk) {
		Log.d(TAG, "init");
		// Until this runs, the forwarding methods skip their call or return the not-inited
		// fallbacks.
		mSdk = sdk;
	}
	public static void openLogin(){
		Log.d(TAG, "openLogin");
		if (null != mSdk) {
			mSdk._QdopenLogin();
		}
		// outFace is assigned only here, so the handler's outInGame call depends on openLogin
		// having run first.
		outFace = OutFace.getInstance(instance);
		try
		{
			// 进行初始化-先设置回调
			outFace.callBack(callback, gamekey);
			// Registering the callback first lets the init outcome reach callback.initback, which
			// then starts login.
			outFace.init(cpid, gameid, gamekey, gamename);
		} catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void openPay(int chargeId, int amount, int price, int pid,
			int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1,
			String ext2, String ext3){
		if (null != mSdk) {
			mSdk._QdopenPay(chargeId, amount, price, pid,
					sid, rid, platformUserId, platformUserName,
					serverName, moneyName, exchange, roleName, extra,
					ext1, ext2, ext3);
		}
	}
	
	public static void openUserPanel(){
		if (null != mSdk) {
			mSdk._QdopenUserPanel();
		}
	}
	
	public static void sendSDKStatistic(int type, String msg){
		if (null != mSdk){
			mSdk._QdSendStatistic(type, msg);
		}
	}
	
	public static void setUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String roleName,
			int roleLevel, String extraInfo){
		
		if (null != mSdk)
		{
			mSdk._QdsetUserInfo(pid, sid, rid, platformUserId,
					platformUserName, serverName, roleName, roleLevel, extraInfo);
		}
		
		Log.e("====USERINFO=====", "pid:" + pid + ",sid:" + sid + ",rid" + rid 
				+ ",platformUserId:" + platformUserId + ",platformUserName:" + platformUserName
				+ ",servierName:" + serverName + ",roleName:" + roleName
				+ ",roleLevel:" + roleLevel + ",extraInfo:" + extraInfo);
	
		// Numbers go inside literal quotes, while JSONObject.quote escapes and quotes the names.
		// For example, rid 7, sid 3, roleLevel 10, serverName S1 and roleName Ann give
		// "playerId":"7", "serverName":"S1", "playerLevel":"10", "serverId":"3",
		// "playerName":"Ann".
		userinfo = "{\"ingot\":\"\",\"playerId\":\"" + rid
				+ "\",\"factionName\":\"\",\"vipLevel\":\"\",\"serverName\":" + JSONObject.quote(serverName) + ",\"playerLevel\":\""
				+ roleLevel + "\",\"serverId\":\"" + sid
				+ "\",\"playerName\":" + JSONObject.quote(roleName) + "}";
		
		// outInGame runs on the handler's thread with the userinfo just built.
		handler.sendEmptyMessage(OUTSHOW);
		
	}
	
	/**
	 * native方法调用
	 * 
	 * @param username
	 * @param password
	 * @param stringParam
	 */
	public static void login(String username, String password,
			String stringParam, Object objParam) {
		Log.d(TAG, "login");
		if (null != mSdk) {
			mSdk._Qdlogin(username, password, stringParam, objParam);
		}
	}
	
	/**
	 * native方法调用
	 * 
	 * @param username
	 */
	public static void logout(String username) {
		Log.d(TAG, "logout");
		if (null != mSdk) {
			mSdk._Qdlogout(username);
		}
	}
	
	/**
	 * native方法调用
	 */
	public static void exit() {
		Log.d(TAG, "exit");
		if (null != mSdk) {
			mSdk._Qdexit();
		}
	}
	
	/**
	 * native方法调用
	 * 
	 * @param username
	 * @return
	 */
	public static int getLoginState(String username) {
		Log.d(TAG, "getLoginState");
		// -3 signals that init has not stored an SDK yet.
		return null != mSdk ? mSdk._QdgetLoginState(username)
				: -3;
	}
	
	/**
	 * native方法调用
	 * 
	 * @param username
	 * @return
	 */
	public static String getError(String username) {
		Log.d(TAG, "getError");
		return null != mSdk ? mSdk._QdgetError(username)
				: "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	/**
	 * native方法调用
	 * 
	 * @return
	 */
	public static String getChannelId() {
		Log.d(TAG, "getChannelId");
		return null != mSdk ? mSdk._QdgetChannelId()
				: "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	public static String getPlatformAppId() {
		Log.d(TAG, "getPlatformAppId");
		return null != mSdk ? mSdk._QdgetPlatformAppId()
				: "[FATAL ERROR] Platform SDK is not inited yet.";
	}
	
	/*************************
	 * SDK回调统一处理
	 *************************/
	
	/**
	 * 登录回调
	 * 
	 * @param resultCode
	 * @param username
	 * @param userid
	 * @param token
	 * @param keyvalues
	 */
	public static void loginResult(int resultCode, String username,
			String userid, String token, String[] keyvalues) {
		Log.d(TAG, "native loginResult");
		nativeLoginCallback(resultCode, username, userid, token, keyvalues);
		
		// Reads keyvalues[1], so the array needs at least two entries; loginback puts the account
		// id there.
		Log.e("loginCallBack", "ResultCode:" + resultCode + "  accountid:"+keyvalues[1]);
		
	}
	
	/**
	 * 注销回调
	 */
	public static void logoutCallback() {
		Log.d(TAG, "native logoutCallback");
		nativeLogoutCallback();
	}
	
	
	////////////////////////////////////////////////////阿拉丁客户端
	private static boolean isinit;
	private static String cpid = "YOUR_CP_ID";
	private static String gameid = "YOUR_GAME_ID";
	private static String gamekey = "YOUR_GAME_KEY";
	private static String gamename = "xzg";
	static String userinfo="";
	
	// Allows at most one call every 3 seconds
	protected static boolean isValidHits() {
		boolean flag = false;
		long nowTime = System.currentTimeMillis();
		// Example: a call at 10000 ms passes and records 10000; a call at 12000 (gap 2000) fails
		// and leaves 10000 in place; a call at 13001 passes again.
		if (nowTime - lastClickTime > 3000) {
			flag = true;
			lastClickTime = nowTime;
		}
		return flag;
	}
	
	private static OutFace outFace;
	
	// 需要传入进服务的回调
	public static OutFace.FlyFishSDK callback = new OutFace.FlyFishSDK()
	{

		@Override
		public void initback(String status) throws RemoteException
		{
			System.out.println("initback ----> " + status);
			if ("0".equals(status))
			{
				isinit = true;
				// The 3-second gate drops repeated successful init replies, so at most one login
				// starts per window.
				if (isValidHits())
				{
					try
					{
						if (isinit)
						{
							outFace.login(instance, "",
									gamekey);
						} else
						{	
						//cpid(渠道id)gameid(游戏id),gamekey(游戏appkey),gamename(游戏名)
							outFace.init(cpid, gameid, gamekey, gamename);
						}
					} catch (RemoteException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void loginback(String sessionid, String accountid, String status, String customstring)
				throws RemoteException
		{
			Log.e(">>>>>>loginResult:", "accountid:"+accountid+
					",status:"+status+",customstring:"+customstring);
			// Only status "0" reaches native code; other statuses are logged and dropped.
			if ("0".equals(status))
			{
				// Native code receives code 1, empty username, userid and token, and the
				// four-entry array of accountid, its value, sessionid and its value.
				int resultCode = 1;
				 // 回调cpp登录成功
	            PlatformHelper.loginResult(resultCode, "", "", "",
	                new String[] {"accountid", accountid, "sessionid", sessionid});
			}
		}

		@Override
		public void payback(String msg, String status, String sum, String chargetype, String customorgerid,
				String customstring) throws RemoteException
		{
			System.out.println("payback ----> " + msg + " = " + status + " = " + sum + "="
					+ chargetype + " = " + customorgerid + " = " + customstring);
		}

		@Override
		public void queryback(String status, String sum, String chargetype, String customstring)
				throws RemoteException
		{
			System.out.println("queryback ----> " + status + " = " + sum + "="
					+ chargetype + " = " + customstring);

		}

	};
	// 信息命令
	private static final int OUTSHOW = 0;
	// 发送信息
	static Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
			case OUTSHOW:
				// userinfo is read when the message is handled, not when it is sent, so two quick
				// setUserInfo calls both send the newer record. The handler runs on the looper of
				// whichever thread first initialized this class.
				outFace.outInGame(userinfo);
				System.out.println(">>>>>out>>>userinfo>>>" + userinfo);
				break;
			default:
				break;
			}
		}
	};
	
	
	//native方法调用实现逻辑	
	private static native void nativeLoginCallback(int resultCode,
			String username, String userid, String token,
			String[] keyvalues);
	
	/**
	 * Both native methods must be registered by a loaded native library before the callbacks run,
	 * otherwise they throw UnsatisfiedLinkError.
	 */
	private static native void nativeLogoutCallback();
}
