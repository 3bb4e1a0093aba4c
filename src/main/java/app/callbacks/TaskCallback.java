package app.callbacks;

/**
 * Told whether a background task ended in success or failure.
 */
public interface TaskCallback {

    void onSuccess();

    void onFailure();
}
