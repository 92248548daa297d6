/*
 * Starts the SDK login and turns its results into native calls: success passes the session id to
 * native code and shows the float button, a closed login screen with an empty sid reports failure,
 * and -10 runs an init whose success calls login again.
 */
package com.bravotix.popo.logic;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.bravotix.popo.jni.JNIHelper;

import org.cocos2dx.lua.AppActivity;

public class LoginLogic extends BaseLogic implements UCCallbackListener<String>, InitLogic.InitCallback {

	private static final String TAG = LoginLogic.class.getName();

	@Override
	public void callback(int code, String data) {

		switch (code) {
		case 0:{//登录成功
			JNIHelper.nativeLoginSuccess(UCGameSDK.defaultSDK().getSid());
			JNIHelper.showFloat(true);
			break;
		}
		case -10:{//未进行SDK初始化操作，调用登录或支费方法之前必须进行初始化操作。
			new InitLogic().doInit(this);
			break;
		}
		case -600: {//登录界面关闭
			if (UCGameSDK.defaultSDK().getSid().length() <= 0)
				JNIHelper.nativeLoginFail();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void initSucceed() {
		login();
	}

	/**
	 * Performs the login logic.
	 */
	public void login() {
		try {
			// Each attempt registers a fresh LoginLogic as listener.
			UCGameSDK.defaultSDK().login(AppActivity.getInstance(), new LoginLogic());
		} catch (UCCallbackListenerNullException e) {
			Log.e(TAG, e.getMessage());
		}
	}
}
