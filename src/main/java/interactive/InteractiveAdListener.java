package interactive;

public interface InteractiveAdListener {

    public void onSuccess(String path);

    public void onFailure(String path);

    public void onNext(String path);

    public void onComplete(String path);

}
