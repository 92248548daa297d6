/*
 * Starts an SDK payment with this instance as listener and reports the outcome to native code as a
 * boolean.
 */
package com.bravotix.popo.logic;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.bravotix.popo.jni.JNIHelper;

import org.cocos2dx.lua.AppActivity;

public class PayLogic extends BaseLogic implements UCCallbackListener<OrderInfo> {

	private static final String TAG = PayLogic.class.getName();

	/**
	 * If the SDK rejects the listener, native code is told false at once instead of waiting for a
	 * callback.
	 */
	public void pay(PaymentInfo paymentInfo) {
		try {
			UCGameSDK.defaultSDK().pay(AppActivity.getInstance(), paymentInfo, this);
		} catch (UCCallbackListenerNullException e) {
			Log.e(TAG, e.getMessage());
			JNIHelper.nativeChargeResult(false);
		}
	}
	
	@Override
	public void callback(int statuscode, OrderInfo orderInfo) {
		switch (statuscode) {
			case -500:{
				JNIHelper.nativeChargeResult(false);
				break;
			}
			// Reports failure first, then re-inits through BaseLogic.gLogic, which the cast
			// requires to be an InitLogic; the payment is not retried.
			case -10: {//未进行SDK初始化操作，调用登录或支付方法之前必须进行初始化操作。
				JNIHelper.nativeChargeResult(false);
				((InitLogic)InitLogic.getInstance()).doInit();
				break;
			}
			// Success with a null orderInfo sends no result at all.
			case 0: {//支付成功
				if (orderInfo != null) {
					JNIHelper.nativeChargeResult(true);
				}
				break;
			}
			default:
				break;
		}	
	}
}
