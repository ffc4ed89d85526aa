/*
 * Callback for a failure that carries an integer code and a message.
 */
package prirelor;

public interface FailureListener {
    void onFailure(int code, String message);
}
