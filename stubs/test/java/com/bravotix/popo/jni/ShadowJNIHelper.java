/* Stand-in for the game's native side (C++), not the real one: it keeps and prints each call. */
package com.bravotix.popo.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric sends JNIHelper's native methods here, so each call is recorded instead of reaching
 * C++.
 */
@Implements(JNIHelper.class)
public class ShadowJNIHelper {

	/** Each call that reached the native side, as "name(argument)", oldest first. */
	public static final List<String> calls = new ArrayList<String>();

	/**
	 * Nothing here ever clears the list; each test clears it in its own setup.
	 */
	private static void receive(String call) {
		calls.add(call);
		System.out.println("native side: " + call);
	}

	@Implementation
	protected static void nativeChargeResult(boolean result) {
		receive("nativeChargeResult(" + result + ")");
	}

	@Implementation
	protected static void nativeLoginSuccess(String sid) {
		receive("nativeLoginSuccess(" + sid + ")");
	}

	@Implementation
	protected static void nativeLoginFail() {
		receive("nativeLoginFail()");
	}

	@Implementation
	protected static void nativeInitSuccess(int initCode, int initStatus) {
		receive("nativeInitSuccess(" + initCode + ", " + initStatus + ")");
	}

	@Implementation
	protected static void nativeRelogin(boolean hasLogin) {
		receive("nativeRelogin(" + hasLogin + ")");
	}
}
