/* Stand-in for the aggregator sign-in SDK's UC part (not rebuilt here): logs the logout call. */
package fly.fish.othersdk;

import android.app.Activity;
import android.util.Log;

public class UCSDK
{
	public static void loginOut(Activity activity)
	{
		Log.i("UCSDK", "loginOut " + activity.getClass().getName());
	}
}
