/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk;

/**
 * Hears the result of an SDK call: a status code and its data.
 */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
