/*
 * Keeps the game activity in a static field so static callers can switch it between sensor-driven
 * landscape and portrait orientation.
 */
package org.cocos2dx.lua;

import android.content.pm.ActivityInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ActivityChange {
	
	public static Cocos2dxActivity stc_activity = null;
	public static void onCreate( Cocos2dxActivity activity)
	{
		stc_activity = activity;
	}
	/**
	 * Needs onCreate to have run first, since stc_activity stays null until then.
	 */
	public static void setIsLandScape( boolean isLandScape)
	{
		if( isLandScape)
		{
			stc_activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else
		{
			stc_activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}

}
