package com.bravotix.popo.logic;

import cn.uc.gamesdk.UCCallbackListener;

/**
 * Listener passed to createFloatButton after init succeeds; ignores every callback.
 */
public class FloatLogic extends BaseLogic implements UCCallbackListener<String>{
	 
	@Override
    public void callback(int statuscode, String data) {
		// no float button status needs handling
	}
}
