/*
 * Implements the IQdSDKAbstract hooks that PlatformHelper forwards its calls to. It keeps the
 * Activity passed to the constructor, answers the query methods with fixed values (0, null and
 * empty strings), and gives its action methods empty bodies, so forwarded login, pay, panel,
 * statistic and user-info calls return without effect.
 */
package com.daltatec.xiake.zhishang;

import android.app.Activity;

import org.cocos2dx.lib.IQdSDKAbstract;

public class AlphaPlatformSdk implements IQdSDKAbstract
{

	private final static String TAG = AlphaPlatformSdk.class.getName();	
	
	/**
	 * Holds the Activity given to _Qdinit; the constructor calls _Qdinit, so it is set as soon as
	 * the object exists.
	 */
	private Activity mContext = null;	
	private int mLoginState = 0;
	

	public AlphaPlatformSdk(Activity context)
	{
		_Qdinit(context);
	}

	@Override
	public void _Qdinit(Activity context)
	{		
		mContext = context;
	}
	
	@Override
	public void _Qdexit()
	{
	}

	@Override
	public void _QdopenLogin()
	{
		
	}	
	
	@Override
	public void _Qdlogout(String username)
	{
		
	}

	@Override
	public void _Qdlogin(String username, String password, String stringParam,
			Object objParam)
	{
		
	}

	@Override
	public int _QdgetLoginState(String username)
	{
		// Once PlatformHelper.init has stored this object, PlatformHelper.getLoginState returns
		// this 0 instead of its -3 fallback.
		return 0;
	}

	@Override
	public String _QdgetError(String username)
	{
		// Callers of PlatformHelper.getError therefore get null here, not the not-inited message.
		return null;
	}

	@Override
	public String _QdgetChannelId()
	{
		return "";
	}
	
	@Override
	public String _QdgetPlatformAppId()
	{
		return "";
	}
	
	@Override
	public void _QdSendStatistic(int type, String msg)
	{
	}
	
	@Override
	public void _QdopenUserPanel()
	{
	}
	
	@Override
	public void _QdopenPay(int chargeId, int amount, int price, int pid,
			int sid, int rid, String platformUserId,
			String platformUserName, String serverName, String moneyName,
			float exchange, String roleName, String extra, String ext1,
			String ext2, String ext3)
	{
	}

	@Override
	public void _QdsetUserInfo(int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String roleName,
			int roleLevel, String extraInfo)
	{
		
	}
}
