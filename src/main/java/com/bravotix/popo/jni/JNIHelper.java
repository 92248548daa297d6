/*
 * Bridges calls from native game code to the game SDK: each public do, submit or show method packs
 * its arguments into a Message on one static Handler, and handleMessage makes the matching SDK
 * call on that Handler's looper thread rather than the caller's. Charges read the role id, name
 * and level that OperationProcess stored in UserData, so an update_user_data operation should come
 * before a charge. The native methods carry login, payment and relogin results back to game code,
 * and the logic classes call them as SDK callbacks arrive.
 */
package com.bravotix.popo.jni;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.bravotix.logic.OperationProcess;
import com.bravotix.popo.logic.LoginLogic;
import com.bravotix.popo.logic.PayLogic;
import com.bravotix.popo.module.UserData;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class JNIHelper {

	private static final String TAG = JNIHelper.class.getName();
	private static JNIHelper sJNIHelper = null;
	//控制消息标志
	private static final int MSG_DO_LOGIN = 1;
	private static final int MSG_DO_CHARGE = 2;
	private static final int MSG_DO_SUBMIT_DATA = 3;
	private static final int MSG_DO_SHOW_FLOAT = 4;

	/**
	 * Built in a static initializer with no looper argument, so it binds to the looper of
	 * whichever thread first loads JNIHelper, and that thread must have one.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//根据不同的消息标志，分别处理不同的消息。
			switch (msg.what) {
			case MSG_DO_LOGIN:
				new LoginLogic().login();
				break;
			case MSG_DO_CHARGE:
				PaymentInfo paymentInfo = (PaymentInfo) msg.obj;
				new PayLogic().pay(paymentInfo);
				break;
			// msg.obj is the map built by submitExtendData, holding the type string and an already
			// parsed JSONObject.
			case MSG_DO_SUBMIT_DATA:
				@SuppressWarnings("unchecked")
				Map<String, Object> param = (Map<String, Object>) msg.obj;
				String type = (String) param.get("type");
				JSONObject data = (JSONObject) param.get("data");
				UCGameSDK.defaultSDK().submitExtendData(type, data);
				break;
			case MSG_DO_SHOW_FLOAT:
				boolean visible = (Boolean) msg.obj;
				try {
					UCGameSDK.defaultSDK().showFloatButton(AppActivity.getInstance(), 0.0, 80.0, visible);
				} catch (UCCallbackListenerNullException e) {
					Log.e(TAG, e.getMessage());
				}
				break;
			}
		}
	};

	private static JNIHelper getInstance() {
		if (sJNIHelper == null) {
			sJNIHelper = new JNIHelper();
		}
		return sJNIHelper;
	}

	/**
	 * 登录
	 */
	public static void doLogin() {
		Message msg = handler.obtainMessage(MSG_DO_LOGIN);
		msg.sendToTarget();
	}

	/**
	 * 支付
	 * 
	 * @param money
	 *            金额
	 */
	public static void doCharge(int serverid, int itemid, int money, int gold) {
		String roleId = UserData.getInstance().getRoleId();
		String roleName = UserData.getInstance().getRoleName();
		int level = UserData.getInstance().getLevel();

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setRoleId(roleId); // 游戏角色ID
		pInfo.setRoleName(roleName); // 游戏角色名
		pInfo.setGrade(Integer.toString(level)); // 游戏等级
		pInfo.setAmount(money); // 充值金额

		Message msg = handler.obtainMessage(MSG_DO_CHARGE, pInfo);
		msg.sendToTarget();
	}

	/**
	 * 处理操作
	 */
	public static String doOperation(String arg) {
		return new OperationProcess().process(arg);
	}

	/**
	 * 提交角色信息
	 */
	public static boolean submitExtendData(String type, String dataString) {
		JSONObject data = null;
		try {
			data = new JSONObject(dataString);
		} catch (JSONException e) {
			Log.e(TAG, "Error on `submiteExtendData`, The data["+ dataString +"] cant be convert to JSONObject.");
		}
		if (data == null) {
			return false;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("type", type);
		param.put("data", data);
		Message msg = handler.obtainMessage(MSG_DO_SUBMIT_DATA, param);
		msg.sendToTarget();
		return true;
	}
	
	public static void showFloat(boolean visible) {
		Message msg = handler.obtainMessage(MSG_DO_SHOW_FLOAT, visible);
		msg.sendToTarget();
	}

	public static native void nativeChargeResult(boolean result);

	public static native void nativeLoginSuccess(String sid);

	public static native void nativeLoginFail();

	public static native void nativeInitSuccess(int initCode, int initStatus);

	public static native void nativeRelogin(boolean hasLogin);
}
