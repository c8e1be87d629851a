/*
 * Hosts the Cocos2d-x game activity. The native "game" library is loaded when the class loads.
 * onCreate wires PlatformHelper to the UC SDK and an AlphaPlatformSdk, then starts and binds
 * PushService so that NotificationHelper receives the service binder. onDestroy undoes that
 * binding, and the back key is routed to UCSDK.loginOut rather than the default handling.
 */
package com.daltatec.xiake.zhishang;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import fly.fish.othersdk.UCSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;

public class DaltaTecMainActivity extends Cocos2dxActivity{


    /**
     * Set in onCreate, so getContext throws NullPointerException if it is called before any
     * activity has been created.
     */
    private static DaltaTecMainActivity instance = null;
    
    private static String TAG = DaltaTecMainActivity.class.getName();
    
	/**
	 * Static, so it is shared by every activity instance; onDestroy nulls it after unbinding so a
	 * later destroy skips the unbind.
	 */
	private static ServiceConnection mPushServiceConnection;

    static {
        System.loadLibrary("game");
    }
  
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);  
        
        instance = this;
        PlatformHelper.initSDK(this);
        // initSDK runs first because it stores this activity, which PlatformHelper later uses for
        // its OutFace calls.
        PlatformHelper.init(new AlphaPlatformSdk(this));
        
        //启动push
        Intent startPushServiceIntent = new Intent(this, PushService.class);
        // The extra carries this class's package name; PushRegistrationReceiver starts the same
        // service without it.
        startPushServiceIntent.putExtra("Name", DaltaTecMainActivity.class.getPackage().getName());
		startService(startPushServiceIntent);
		
		mPushServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				NotificationHelper.setNotificationService(name, null);
			}
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				NotificationHelper.setNotificationService(name, service);
				NotificationHelper.setForgroundProcName("com.daltatec.xiake.alpha");
			}
		};
		// Because the service was also started, it keeps running after onDestroy unbinds. On
		// connect the component name and binder go to NotificationHelper, and on disconnect the
		// binder is cleared to null.
		bindService(startPushServiceIntent, mPushServiceConnection, Context.BIND_AUTO_CREATE);

		
    }
   
    @Override
	protected void onDestroy() {
		super.onDestroy();
		
		NotificationHelper.unbindService();
        if (mPushServiceConnection != null) {
            unbindService(mPushServiceConnection);
            mPushServiceConnection = null;
        }
	}
	

	 // The back key is always consumed; on first press it triggers the SDK logout/exit flow
	 @Override
	 public boolean dispatchKeyEvent(KeyEvent event) {
	        boolean handled = false;
	        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
	            if (event.getAction() == KeyEvent.ACTION_DOWN) {
	                if (event.getRepeatCount() == 0) {
	                	UCSDK.loginOut(this);	                   
	                }
	            } 
	            handled = true;
	            }else{
	            // Keys other than back get the activity's default dispatch.
	            handled = super.dispatchKeyEvent(event);
	        }
	        return handled;
	    }

}
