/* Stand-in for the UC game SDK (a sign-in service, not rebuilt here): the listener it answers. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T>
{
	void callback(int code, T msg);
}
