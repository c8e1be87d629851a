/* Stand-in for the UC game SDK (a sign-in service, not rebuilt here): thrown for a null listener. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception
{
	public UCCallbackListenerNullException(String message)
	{
		super(message);
	}
}
