/* Stand-in for the UC game SDK (a sign-in service, not rebuilt here): the value the game sets. */
package cn.uc.gamesdk;

public enum UCOrientation
{
	LANDSCAPE
}
