/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Answers at once on the caller's thread. Sessions are made here; billing always answers unpaid.
 * What the float button and submitExtendData are given is kept, so a run can see it.
 */
public class UCGameSDK {

	private static UCGameSDK sSDK = null;

	private GameParamInfo gameParamInfo;
	private String sid = "";
	private UCCallbackListener<String> logoutListener;
	private boolean floatButtonCreated = false;
	private boolean floatButtonVisible = false;
	private final Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();

	public static UCGameSDK defaultSDK() {
		if (sSDK == null) {
			sSDK = new UCGameSDK();
		}
		return sSDK;
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		this.gameParamInfo = gameParamInfo;
		listener.callback(0, "init game " + gameParamInfo.getGameId());
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (gameParamInfo == null) {
			listener.callback(-10, "not initialized");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, sid);
	}

	public String getSid() {
		return sid;
	}

	/**
	 * The user logs out from the SDK's own menu; the logout listener hears the outcome.
	 */
	public void logout() {
		if (gameParamInfo == null) {
			logoutListener.callback(-10, "not initialized");
		} else if (sid.length() <= 0) {
			logoutListener.callback(-11, "not logged in");
		} else {
			sid = "";
			logoutListener.callback(0, "logged out");
		}
	}

	public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		if (gameParamInfo == null) {
			listener.callback(-10, null);
			return;
		}
		listener.callback(-500, null);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		// Here x, y and the activity are ignored and only visibility is kept, while the platform
		// SDK places the button at x and y.
		floatButtonVisible = visible;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
	}

	/**
	 * Shows the exit dialog; the user chooses to leave (-702).
	 */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(-702, "exit");
	}

	public GameParamInfo getGameParamInfo() {
		return gameParamInfo;
	}

	public boolean isFloatButtonCreated() {
		return floatButtonCreated;
	}

	public boolean isFloatButtonVisible() {
		return floatButtonVisible;
	}

	public Map<String, JSONObject> getExtendData() {
		return extendData;
	}
}
