/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int gameId;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	/**
	 * The switch is dropped here, while the SDK's GameParamInfo keeps it.
	 */
	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
	}
}
