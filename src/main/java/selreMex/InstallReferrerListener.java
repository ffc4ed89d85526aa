/*
 * Callback that receives the raw install referrer string once it is handled.
 */
package selreMex;

public interface InstallReferrerListener {
    void onReferrerReceived(String installReferrer);
}
