/*
 * A callback through which a channel string is delivered to whoever implements onChannelReceived.
 */
package ads;

public interface ChannelListener {
    void onChannelReceived(String channel);
}
