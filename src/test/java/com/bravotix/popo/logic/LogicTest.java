/*
 * Each listener class is called directly with chosen status codes, and the test checks which
 * native calls ShadowJNIHelper recorded. Every test starts with a fresh SDK and a built
 * AppActivity, so init has already run. A test that then calls AppActivityTest.unstarted drops the
 * SDK's init state, and the listener under test is expected to start init again before it goes on.
 */
package com.bravotix.popo.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.bravotix.popo.jni.JNIHelper;
import com.bravotix.popo.jni.ShadowJNIHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.AppActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The SDK codes each listener handles, in the app as it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicTest {

	@Before
	public void start() {
		// This is cleared before the activity is built, so the activity's init runs on a new SDK
		// and not on one left over from another test.
		AppActivityTest.unstarted();
		ShadowJNIHelper.calls.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void loginBeforeInitStartsTheSdkThenLogsIn() {
		// The SDK now has no game params, so doLogin must init first. Afterwards the params exist
		// again and exactly one login success carries the new sid.
		AppActivityTest.unstarted();
		JNIHelper.doLogin();
		AppActivityTest.idle();
		assertNotNull(UCGameSDK.defaultSDK().getGameParamInfo());
		assertEquals(Arrays.asList("nativeLoginSuccess(" + UCGameSDK.defaultSDK().getSid() + ")"), ShadowJNIHelper.calls);
	}

	@Test
	public void closedLoginPanelFailsOnlyWithoutSession() {
		// Code -600 with no session reports a login failure. Once login() has made a session, the
		// same code reports nothing.
		new LoginLogic().callback(-600, null);
		assertEquals(Arrays.asList("nativeLoginFail()"), ShadowJNIHelper.calls);
		new LoginLogic().login();
		ShadowJNIHelper.calls.clear();
		new LoginLogic().callback(-600, null);
		assertEquals(Collections.emptyList(), ShadowJNIHelper.calls);
	}

	@Test
	public void paySuccessWithoutOrderReportsNothing() {
		// Code 0 with a null order counts as neither success nor failure.
		new PayLogic().callback(0, null);
		assertEquals(Collections.emptyList(), ShadowJNIHelper.calls);
	}

	@Test
	public void payBeforeInitFailsAndStartsInitAgain() {
		AppActivityTest.unstarted();
		// Code -10 is the SDK's not-initialized answer. The charge is reported as failed and init
		// runs again.
		new PayLogic().callback(-10, null);
		assertEquals(Arrays.asList("nativeChargeResult(false)"), ShadowJNIHelper.calls);
		assertNotNull(UCGameSDK.defaultSDK().getGameParamInfo());
	}

	@Test
	public void logoutCodes() {
		// Code -11 hides the float button and asks for relogin with false.
		JNIHelper.showFloat(true);
		new LoginoutLogic().callback(-11, null);
		AppActivityTest.idle();
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonVisible());
		assertEquals(Arrays.asList("nativeRelogin(false)"), ShadowJNIHelper.calls);

		AppActivityTest.unstarted();
		// Code -10 restarts init and also asks for relogin, so two relogin calls are recorded now.
		new LoginoutLogic().callback(-10, null);
		assertNotNull(UCGameSDK.defaultSDK().getGameParamInfo());
		assertEquals(Arrays.asList("nativeRelogin(false)", "nativeRelogin(false)"), ShadowJNIHelper.calls);

		// Code -2 only shows a toast and adds no native call.
		new LoginoutLogic().callback(-2, null);
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowJNIHelper.calls.size());
	}

	@Test
	public void failedInitTriesAgainAfterTheDelayAndKeepsTheCallback() {
		// A one-element array lets the lambda change the count.
		int[] fired = {0};
		InitLogic initLogic = new InitLogic();
		initLogic.doInit(() -> fired[0]++);
		// The runnable has run once by the time this returns. Within three seconds of main-looper
		// time a retry of init runs it a second time.
		initLogic.callback(-100, null);
		assertEquals(1, fired[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, fired[0]);
	}

	@Test
	public void exitKeepsTheProcessOnOtherCodes() {
		// Only the exit code from the back-key test (-702 in the SDK) kills the process; -701 must
		// not.
		new ExitSDKLogic().callback(-701, null);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
