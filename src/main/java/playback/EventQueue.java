package playback;

import android.os.Handler;

import androidx.media3.common.util.Consumer;

/** Queues playback events on a handler for a listener. */
public final class EventQueue {

    public final Executor executor;
    public final Consumer<? super PlaybackEvent> listener;

    public EventQueue(Handler handler, Consumer<? super PlaybackEvent> listener) {
        this.executor = new Executor(handler);
        this.listener = listener;
    }

    /** Posts tasks to a handler. */
    public static final class Executor {

        private final Handler handler;

        public Executor(Handler handler) {
            this.handler = handler;
        }

        /** Posts the task after delayMs, or at once when delayMs is negative. */
        public void post(int delayMs, Runnable task) {
            handler.postDelayed(task, Math.max(delayMs, 0));
        }
    }
}
