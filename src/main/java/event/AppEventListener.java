package event;

/** Told when the download service goes away. */
public interface AppEventListener {

    void onServiceDestroy();
}
