package tasks;

import android.os.ConditionVariable;

/** Guards a task: a caller blocks on done until the task completes. */
public final class GuardedRunnable {

    public final ConditionVariable done = new ConditionVariable();

    public void complete() {
        done.open();
    }
}
