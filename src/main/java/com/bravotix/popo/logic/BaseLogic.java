package com.bravotix.popo.logic;

/**
 * getInstance returns gLogic, which AppActivity makes the InitLogic that the app starts.
 */
public class BaseLogic {
	public static BaseLogic gLogic = new BaseLogic();

	public static BaseLogic getInstance() {
		return gLogic;
	}
}
