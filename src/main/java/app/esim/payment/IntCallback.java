/*
 * Callback that receives a single int value.
 */
package app.esim.payment;

public interface IntCallback {

  void onValue(int value);
}
