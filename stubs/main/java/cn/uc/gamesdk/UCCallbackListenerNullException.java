/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk;

/**
 * Thrown when an SDK call is given no listener.
 */
public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("callback listener is null");
	}
}
