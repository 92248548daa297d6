/*
 * Initializes the game SDK with the game id from the activity's metadata, retrying on the main
 * looper when init reports -100 or the SDK rejects the listener. The instance is its own init
 * listener: code 0 creates the float button and then fires the stored InitCallback, which is how
 * LoginLogic resumes a login after a late init. The public doInit overloads set that callback
 * before the first attempt, and retries keep it.
 */
package com.bravotix.popo.logic;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import org.cocos2dx.lua.AppActivity;

public class InitLogic extends BaseLogic implements UCCallbackListener<String> {

	public interface InitCallback {
		void initSucceed();
	}

	private InitCallback callback;
	/**
	 * In seconds; doInit multiplies it by 1000, so each retry waits 3000 ms.
	 */
	private static final int INIT_RETRY_DELAY = 3;

	@Override
	public void callback(int code, String msg) {
		switch (code) {
		case 0: {//初始化成功
			try {
				// Float button errors are only printed, and the init callback still runs.
				UCGameSDK.defaultSDK().createFloatButton(AppActivity.getInstance(), new FloatLogic());
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			} catch (UCFloatButtonCreateException e) {
				e.printStackTrace();
			}
			if (callback != null)
				callback.initSucceed();
			break;
		}
		case -100: {//初始化失败
			doInit(INIT_RETRY_DELAY);
			break;
		}
		default:
			break;
		}
	}

	public void doInit() {
		doInit(null);
	}

	public void doInit(InitCallback callback) {
		this.callback = callback;
		doInit(0);
	}

	private void doInit(int delay) {
		if (delay > 0) {
			// Tries again after delay seconds.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					doInit(0);
				}
			}, delay * 1000L);
			return;
		}
		GameParamInfo gameParamInfo = new GameParamInfo();
		gameParamInfo.setGameId(AppActivity.getInstance().getMetaDataInt("uc_gameId"));
		gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));
		boolean bDebugMode = false;
		try {
			UCGameSDK.defaultSDK().initSDK(AppActivity.getInstance(), UCLogLevel.DEBUG, bDebugMode, gameParamInfo, this);
		} catch (UCCallbackListenerNullException e) {
			Toast.makeText(AppActivity.getInstance(),
					"\ufffd\ufffd\u02bc\ufffd\ufffd\u02a7\ufffd\u0723\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
					Toast.LENGTH_SHORT).show();
			doInit(INIT_RETRY_DELAY);
		}
	}
}
