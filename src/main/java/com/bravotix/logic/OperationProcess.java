/*
 * Parses a JSON command of the form {"cmd": ..., "data": {...}} and routes it by cmd, matched
 * case-insensitively, either to JNIHelper as extend data or onto the shared UserData as role
 * fields. The two static getters turn a missing key or a null object into null or -1 instead of an
 * exception, so each handler checks for those defaults rather than catching.
 */
package com.bravotix.logic;

import android.util.Log;

import com.bravotix.popo.jni.JNIHelper;
import com.bravotix.popo.module.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationProcess {

	final static String KEY_SUBMIT_EXTEND_DATA = "submit_extend_data";
	final static String KEY_UPDATE_USER_DATA = "update_user_data";

	private static final String TAG = OperationProcess.class.getName();

	/**
	 * Every path returns null, and results show only as logs or side effects. A blank or non-JSON
	 * command stops here before any key is read.
	 */
	public String process(String command) {
		Log.d(TAG, String.format("Handle process, command=(%s)", command));
		if (command == null || command.trim().length() <= 0) {
			return null;
		}
		JSONObject jparam = null;
		try {
			jparam = new JSONObject(command);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
		if (jparam == null) {
			Log.w(TAG, "param not a json string");
			return null;
		}
		String cmd = getJSONString(jparam, "cmd");
		if (cmd == null || cmd.trim().length() <= 0) {
			Log.w(TAG, "invalid cmd on process");
			return null;
		}
		JSONObject jdata = null;
		// A missing or non-object data leaves jdata null; either handler then reads null from the
		// getters and logs an invalid param.
		try {
			jdata = jparam.getJSONObject("data");
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}
		if (KEY_SUBMIT_EXTEND_DATA.equalsIgnoreCase(cmd)) {
			submitExtendData(jdata);
		} else if (KEY_UPDATE_USER_DATA.equalsIgnoreCase(cmd)) {
			updateUserData(jdata);
		}
		return null;
	}

	private boolean submitExtendData(JSONObject param) {
		String type = getJSONString(param, "type");
		String data = getJSONString(param, "data");
		if (type == null || data == null) {
			Log.w(TAG, "invalid param on submitExtendData");
			return false;
		}
		JNIHelper.submitExtendData(type, data);
		return true;
	}

	/**
	 * Returns without touching UserData when roleId or roleName is absent, but a missing level
	 * still goes through as -1, e.g. {"roleId":"7","roleName":"A"} stores level -1.
	 */
	private void updateUserData(JSONObject param) {
		String roleId = getJSONString(param, "roleId");
		String roleName = getJSONString(param, "roleName");
		int level = getJSONInt(param, "level");
		if (roleId == null || roleName == null) {
			Log.w(TAG, "invalid param on updateUserData");
			return;
		}
		UserData.getInstance().setRoleId(roleId);
		UserData.getInstance().setRoleName(roleName);
		UserData.getInstance().setLevel(level);
	}

	static String getJSONString(JSONObject jobject, String name) {
		String result = null;
		if (jobject == null) {
			return result;
		}
		try {
			result = jobject.getString(name);
		} catch (JSONException e) {
			// missing or not a string: keep the default
		}
		return result;
	}

	static int getJSONInt(JSONObject jobject, String name) {
		int result = -1;
		if (jobject == null) {
			return result;
		}
		try {
			result = jobject.getInt(name);
		} catch (JSONException e) {
			// missing or not an int: keep the default
		}
		return result;
	}
}
