/*
 * On creation the activity first records itself as the static instance. It then makes an InitLogic
 * the global BaseLogic.gLogic and registers a LoginoutLogic for SDK logouts, and only after that
 * starts init, so both are in place before any SDK callback can arrive. getMetaDataInt reads the
 * int values the app keeps in its manifest, such as the game id that the tests expect init to use.
 */
package org.cocos2dx.lua;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.bravotix.popo.logic.BaseLogic;
import com.bravotix.popo.logic.ExitSDKLogic;
import com.bravotix.popo.logic.InitLogic;
import com.bravotix.popo.logic.LoginoutLogic;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: it makes gLogic the InitLogic that starts the SDK, and hands the back key
 * to the SDK's exit dialog.
 */
public class AppActivity extends Cocos2dxActivity {

	private static final String TAG = AppActivity.class.getName();
	private static AppActivity sInstance = null;

	/**
	 * This is null until the first onCreate has run.
	 */
	public static AppActivity getInstance() {
		return sInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sInstance = this;
		ActivityChange.onCreate(this);
		InitLogic initLogic = new InitLogic();
		BaseLogic.gLogic = initLogic;
		try {
			// If registration throws, the error is only logged and init still goes ahead without a
			// logout listener.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new LoginoutLogic());
		} catch (UCCallbackListenerNullException e) {
			Log.e(TAG, e.getMessage());
		}
		initLogic.doInit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				UCGameSDK.defaultSDK().exitSDK(this, new ExitSDKLogic());
			} catch (UCCallbackListenerNullException e) {
				Log.e(TAG, e.getMessage());
			}
			// The key counts as handled even when exitSDK threw, so the back key never reaches the
			// default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * An int meta-data of the application in the manifest, 0 when it has none.
	 */
	public int getMetaDataInt(String name) {
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// Bundle.getInt gives 0 when the key is missing or holds a value that is not an int.
			return info.metaData.getInt(name);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
			return 0;
		}
	}
}
