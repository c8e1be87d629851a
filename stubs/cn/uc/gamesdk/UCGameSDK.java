/*
 * Stand-in for the UC game SDK (a sign-in service, not rebuilt here). It keeps what the game sets,
 * writes the init call to the Android log and answers the listener with code 0 (success).
 */
package cn.uc.gamesdk;

import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;

public class UCGameSDK
{
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;

	public static UCGameSDK defaultSDK()
	{
		return sdk;
	}

	public void setOrientation(UCOrientation orientation)
	{
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType)
	{
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		if (listener == null) {
			throw new UCCallbackListenerNullException("initSDK needs a listener");
		}
		Log.i(TAG, "initSDK " + info + " " + orientation + " " + loginFaceType + " " + logLevel);
		listener.callback(0, "init success");
	}
}
