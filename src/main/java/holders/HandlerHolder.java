package holders;

/** Holds up to two values together with a handler. */
public final class HandlerHolder {

    public final Object first;
    public final Object second;
    public final Object handler;

    public HandlerHolder(Object first, Object second, Object handler) {
        this.first = first;
        this.second = second;
        this.handler = handler;
    }
}
