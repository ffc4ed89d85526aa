/*
 * Callback that receives one incoming message as a plain string.
 */
package prirelor;

public interface MessageListener {
    void onMessage(String message);
}
