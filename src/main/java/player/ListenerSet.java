package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of a player, which each get every event sent. */
public final class ListenerSet {

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventId, event);
        }
    }

    /** Takes the events of a player. */
    public interface Listener {

        void onEvent(int eventId, Object event);
    }
}
