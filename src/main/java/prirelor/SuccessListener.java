/*
 * Callback that signals success and takes no arguments.
 */
package prirelor;

public interface SuccessListener {
    void onSuccess();
}
