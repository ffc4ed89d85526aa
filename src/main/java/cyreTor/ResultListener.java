package cyreTor;

public interface ResultListener {

    void onFinish();

    void onProgress(int progress);

    void onLog(String text, String title);

    void onError(String error);
}
