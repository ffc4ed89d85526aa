package interactive;

public interface InteractiveAdListener {

    public void onImpression(String path);

    public void onClick(String path);

    public void onStore(String path);

    public void onBox(String path);

}
