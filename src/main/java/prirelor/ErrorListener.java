/*
 * Callback that receives a single error message string.
 */
package prirelor;

public interface ErrorListener {
    void onError(String message);
}
