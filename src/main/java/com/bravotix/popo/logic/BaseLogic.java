package com.bravotix.popo.logic;

/**
 * getInstance always returns the same gLogic, a plain BaseLogic.
 */
public class BaseLogic {
	public static BaseLogic gLogic = new BaseLogic();

	public static BaseLogic getInstance() {
		return gLogic;
	}
}
