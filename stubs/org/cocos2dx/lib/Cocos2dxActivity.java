package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain activity that
 * the game's activity extends. The engine's GL view and native loop are left out.
 */
public class Cocos2dxActivity extends Activity
{
}
