/*
 * AppActivity is built through Robolectric before each test, with a fresh SDK singleton and an
 * empty native call log. The app is then driven the way the native side, the SDK or Android would
 * drive it. JNIHelper posts its work to the main looper, so tests call idle before they check its
 * effects, while the SDK answers at once on the calling thread. ShadowPaidSDK replaces only pay,
 * and only for the test configured with it.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.bravotix.popo.jni.JNIHelper;
import com.bravotix.popo.jni.ShadowJNIHelper;
import com.bravotix.popo.logic.BaseLogic;
import com.bravotix.popo.logic.InitLogic;
import com.bravotix.popo.module.UserData;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test for each thing the app does, started the way the native side, the SDK or Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * The level is a JSON number, 12; a payment must carry it as the grade string "12".
	 */
	static final String ROLE = "{\"cmd\":\"update_user_data\",\"data\":{\"roleId\":\"r7\",\"roleName\":\"Popo\",\"level\":12}}";

	/** Billing that answers paid, for the test that needs it. */
	@Implements(UCGameSDK.class)
	public static class ShadowPaidSDK {
		/**
		 * This holds the last PaymentInfo given to pay. It is never reset, and only one test reads
		 * it.
		 */
		static PaymentInfo paid;

		@Implementation
		protected void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener) {
			paid = paymentInfo;
			// Code 0 with a non-null order is the paid answer.
			listener.callback(0, new OrderInfo());
		}
	}

	AppActivity activity;

	static UCGameSDK sdk() {
		return UCGameSDK.defaultSDK();
	}

	/** Runs what JNIHelper posted to its Handler. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Forgets the started SDK, as if init had never run. */
	public static void unstarted() {
		// Clearing the private static instance by reflection makes the next defaultSDK call build
		// an SDK with no game params, no sid and no logout listener.
		ReflectionHelpers.setStaticField(UCGameSDK.class, "sSDK", null);
	}

	@Before
	public void start() {
		unstarted();
		ShadowJNIHelper.calls.clear();
		// setup runs onCreate, which inits the SDK and registers the logout listener.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startInitsTheSdkWithTheManifestGameId() {
		assertTrue(BaseLogic.getInstance() instanceof InitLogic);
		assertEquals(123456, sdk().getGameParamInfo().getGameId());
		assertTrue(sdk().isFloatButtonCreated());
	}

	@Test
	public void loginReportsTheSessionAndShowsTheFloatButton() {
		JNIHelper.doLogin();
		idle();
		// The sid starts empty in the SDK and is filled only by a login.
		assertFalse(sdk().getSid().isEmpty());
		assertEquals(Arrays.asList("nativeLoginSuccess(" + sdk().getSid() + ")"), ShadowJNIHelper.calls);
		assertTrue(sdk().isFloatButtonVisible());
	}

	@Test
	public void unpaidChargeReportsFalse() {
		// With the plain SDK, pay answers -500, which the app reports as an unpaid charge.
		JNIHelper.doCharge(1, 2, 30, 300);
		idle();
		assertEquals(Arrays.asList("nativeChargeResult(false)"), ShadowJNIHelper.calls);
	}

	@Test
	@Config(shadows = ShadowPaidSDK.class)
	public void paidChargeSendsTheStoredRoleAndAmount() {
		// The role is stored first. The test then expects the third doCharge argument, 30, as the
		// amount and level 12 as the grade.
		JNIHelper.doOperation(ROLE);
		JNIHelper.doCharge(1, 2, 30, 300);
		idle();
		assertEquals(Arrays.asList("nativeChargeResult(true)"), ShadowJNIHelper.calls);
		PaymentInfo paid = ShadowPaidSDK.paid;
		assertEquals(Arrays.asList("r7", "Popo", "12", 30),
				Arrays.asList(paid.getRoleId(), paid.getRoleName(), paid.getGrade(), paid.getAmount()));
	}

	@Test
	public void operationsStoreTheRoleAndSubmitExtendData() throws Exception {
		// Both operations return null. The extend data only reaches the SDK after idle.
		assertNull(JNIHelper.doOperation(ROLE));
		assertNull(JNIHelper.doOperation(
				"{\"cmd\":\"submit_extend_data\",\"data\":{\"type\":\"loginGameRole\",\"data\":{\"roleId\":\"r7\"}}}"));
		idle();
		assertEquals("r7", UserData.getInstance().getRoleId());
		assertEquals("Popo", UserData.getInstance().getRoleName());
		assertEquals(12, UserData.getInstance().getLevel());
		assertEquals("r7", sdk().getExtendData().get("loginGameRole").getString("roleId"));
	}

	@Test
	public void submitExtendDataSendsOnlyJsonObjects() throws Exception {
		assertTrue(JNIHelper.submitExtendData("enterServer", "{\"zoneId\":3}"));
		// An array and a non-JSON string are refused with false and never submitted, so the map
		// holds only enterServer.
		assertFalse(JNIHelper.submitExtendData("levelUp", "[3]"));
		assertFalse(JNIHelper.submitExtendData("levelUp", "not json"));
		idle();
		assertEquals(3, sdk().getExtendData().get("enterServer").getInt("zoneId"));
		assertEquals(1, sdk().getExtendData().size());
	}

	@Test
	public void showFloatShowsAndHidesTheButton() {
		JNIHelper.showFloat(true);
		idle();
		assertTrue(sdk().isFloatButtonVisible());
		JNIHelper.showFloat(false);
		idle();
		assertFalse(sdk().isFloatButtonVisible());
	}

	@Test
	public void logoutFromTheSdkAsksForRelogin() {
		JNIHelper.doLogin();
		idle();
		ShadowJNIHelper.calls.clear();
		// With a session present, the SDK's logout answers 0. The app then asks for relogin with
		// false and hides the float button.
		sdk().logout();
		idle();
		assertEquals(Arrays.asList("nativeRelogin(false)"), ShadowJNIHelper.calls);
		assertFalse(sdk().isFloatButtonVisible());
	}

	@Test
	public void backKeyExitsThroughTheSdkDialog() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key leads to exitSDK, whose -702 answer ends in the process being killed.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void orientationFollowsSetIsLandScape() {
		// The requested orientation follows the flag at once, as sensor landscape or sensor
		// portrait.
		ActivityChange.setIsLandScape(true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		ActivityChange.setIsLandScape(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
	}
}
