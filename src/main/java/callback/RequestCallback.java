/*
 * An empty marker interface that declares no methods for implementers to provide.
 */
package callback;

public interface RequestCallback {
}
