/*
 * Callback contract that receives impression, click, store and box ad events, each as a JSON
 * string.
 */
package interactive;

public interface InteractiveAdListener {

    public void onImpression(String json);

    public void onClick(String json);

    public void onStore(String json);

    public void onBox(String json);

}
