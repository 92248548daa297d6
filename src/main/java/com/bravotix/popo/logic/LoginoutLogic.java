/*
 * Handles the SDK's logout results by hiding the float button and telling native code to relogin
 * with hasLogin false; on -10 it also re-inits the SDK, and -2 only shows a toast.
 */
package com.bravotix.popo.logic;

import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;

import com.bravotix.popo.jni.JNIHelper;

import org.cocos2dx.lua.AppActivity;

public class LoginoutLogic extends BaseLogic implements UCCallbackListener<String> {
	@Override
	public void callback(int code, String msg) {
		switch (code) {
		case -11:
			JNIHelper.showFloat(false);
			JNIHelper.nativeRelogin(false);
			break;

		// The cast below requires BaseLogic.gLogic to hold an InitLogic.
		case -10:
			JNIHelper.nativeRelogin(false);
			JNIHelper.showFloat(false);
			((InitLogic)InitLogic.getInstance()).doInit();
			break;

		case -2:
			Toast.makeText(AppActivity.getInstance(), "\ufffd\u02f3\ufffd\ufffd\u02fa\ufffd\u02a7\ufffd\ufffd",
					Toast.LENGTH_SHORT).show();
			break;

		case 0:
			JNIHelper.showFloat(false);
			JNIHelper.nativeRelogin(false);
			break;

		default:
			break;
		}
	}
}
