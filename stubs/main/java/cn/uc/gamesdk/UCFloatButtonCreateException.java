/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk;

/**
 * Thrown when the float button can't be made.
 */
public class UCFloatButtonCreateException extends Exception {
}
