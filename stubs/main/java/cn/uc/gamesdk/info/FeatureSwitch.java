/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}
