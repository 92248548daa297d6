/*
 * Receives the SDK's exit callback and uses android.os.Process to kill the app's own process for
 * the one code checked below.
 */
package com.bravotix.popo.logic;

import cn.uc.gamesdk.UCCallbackListener;

public class ExitSDKLogic implements UCCallbackListener<String> {
	@Override
	public void callback(int code, String msg) {
		// only -702 ends the process
		if (-702 == code) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
