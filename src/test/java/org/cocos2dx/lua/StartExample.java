/*
 * One test runs start-up and then each native entry point in turn, printing SDK state instead of
 * asserting, so these lines and ShadowJNIHelper's own prints show the whole flow. Unlike the other
 * tests, it does not clear the SDK singleton or the call log first.
 */
package org.cocos2dx.lua;

import cn.uc.gamesdk.UCGameSDK;

import com.bravotix.popo.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, then plays the game's native side. Run it with
 * mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void run() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		System.out.println("started game " + sdk.getGameParamInfo().getGameId() + ", float button made: "
				+ sdk.isFloatButtonCreated());
		JNIHelper.doLogin();
		// Each JNIHelper call that posts work is followed by idle, so its result has reached the
		// SDK before the next step or print.
		AppActivityTest.idle();
		JNIHelper.doOperation(AppActivityTest.ROLE);
		JNIHelper.doCharge(1, 2, 30, 300);
		AppActivityTest.idle();
		// This returns true because the data is a JSON object.
		System.out.println("submitExtendData: " + JNIHelper.submitExtendData("enterServer", "{\"zoneId\":3}"));
		AppActivityTest.idle();
		System.out.println("SDK holds extend data " + sdk.getExtendData());
		JNIHelper.showFloat(false);
		AppActivityTest.idle();
		System.out.println("float button visible: " + sdk.isFloatButtonVisible());
		ActivityChange.setIsLandScape(true);
		System.out.println("requested orientation: " + activity.getRequestedOrientation());
	}
}
