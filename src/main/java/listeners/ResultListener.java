package listeners;

/** Receives a result. */
public interface ResultListener {

    void onResult(Object result);
}
