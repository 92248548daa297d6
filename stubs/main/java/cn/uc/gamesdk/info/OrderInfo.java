/* Stand-in for the game platform's SDK (sign-in and billing service), not the real one. */
package cn.uc.gamesdk.info;

/**
 * The order of a paid payment. The billing stand-in answers unpaid and makes none.
 */
public class OrderInfo {
}
