/*
 * Checks Dispatcher kinds 16 and 25 to 28, plus the default path, against a PlayerCore whose
 * ListenerSet holds one logging listener. For each event the listener records the event id, the
 * event object and the player's frameData as it stands at that moment. Because frameData is
 * captured per event, the tests can tell whether it was set before an event fired and cleared only
 * afterwards. The analytics tracker's current identity is fixed up front, so recorded events can
 * be matched against it.
 */
package app.dispatch;

import static app.dispatch.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import eventlog.EventAction;
import eventlog.EventDispatcher;
import identities.MediaIdentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pigeon.PigeonWrapper;
import player.FrameData;
import player.ListenerSet;
import player.PlayerCore;
import player.PlayerHolder;
import player.SampleListener;
import samples.DataSample;
import scanning.EventTask;
import sessions.SessionLock;
import sources.SourceWrapper;
import tasks.GuardedRunnable;

/** Kinds 16, 25-28 and the default: guarded tasks, typefaces, sources and player analytics. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCallbacksTest {

    private final ListenerSet listeners = new ListenerSet();
    private final PlayerCore player = new PlayerCore(listeners, new EventDispatcher(listeners));
    private final PigeonWrapper wrapper = new PigeonWrapper(new PlayerHolder(player));
    private final List<List<Object>> events = new ArrayList<>();
    private final MediaIdentity identity = new MediaIdentity();

    {
        // Captures player.frameData at call time, not at the end of the test.
        listeners.add((eventId, event) -> events.add(Arrays.asList(eventId, event, player.frameData)));
        // Records created during dispatch are expected to carry this identity.
        player.analytics.tracker.current = identity;
    }

    @Test
    public void kindSixteenCompletesTheGuardAfterTheTask() throws InterruptedException {
        GuardedRunnable guard = new GuardedRunnable();
        // Blocks on the guard's done signal until kind 16 opens it.
        Thread waiter = new Thread(guard.done::block);
        waiter.start();
        boolean[] ran = new boolean[1];
        new Dispatcher(16, guard, (Runnable) () -> ran[0] = true).run();
        // The timeout turns a guard that never opens into an assertion failure instead of a hung
        // test.
        waiter.join(5000);
        assertTrue(ran[0]);
        assertFalse(waiter.isAlive());
        GuardedRunnable failing = new GuardedRunnable();
        RuntimeException failure = new RuntimeException("task failed");
        Runnable task = () -> {
            throw failure;
        };
        // A throwing task's exception is expected to propagate unchanged, not wrapped.
        assertSame(failure, assertThrows(RuntimeException.class, () -> new Dispatcher(16, failing, task).run()));
        // done is still opened after the failure; block(1) returns true without waiting out the
        // timeout.
        assertTrue(failing.done.block(1));
    }

    @Test
    public void kindsTwentyFiveAndTwentySixHandOnTypefaceAndSource() {
        Recorder recorder = new Recorder();
        new Dispatcher(25, recorder, Typeface.DEFAULT_BOLD).run();
        // Kind 26 is expected to pass on the value the source wrapper's supplier returns.
        new Dispatcher(26, new SourceWrapper(() -> "unwrapped"), recorder).run();
        assertEquals(Arrays.asList(call("onTypeface", Typeface.DEFAULT_BOLD), call("onResult", "unwrapped")),
            recorder.calls);
    }

    @Test
    public void kindTwentySevenSendsTheSampleToThePlayersListeners() {
        DataSample sample = new DataSample();
        new Dispatcher(27, wrapper, sample).run();
        assertEquals(1, events.size());
        // Kind 27 is expected to fire exactly one event, with id 25, carrying a SampleListener
        // that holds the sample.
        assertEquals(25, events.get(0).get(0));
        assertSame(sample, ((SampleListener) events.get(0).get(1)).sample);
    }

    @Test
    public void kindTwentyEightRecordsVideoDisabledThenClearsTheFrameData() {
        FrameData frameData = new FrameData();
        player.frameData = frameData;
        SessionLock lock = new SessionLock();
        new Dispatcher(28, wrapper, lock).run();
        assertEquals(1, events.size());
        assertEquals(1020, events.get(0).get(0));
        EventTask task = (EventTask) events.get(0).get(1);
        assertSame(identity, task.record.identity);
        assertSame(lock, task.lock);
        assertEquals(12, task.code);
        // The listener still saw the frame data, so it is cleared only after event 1020 fires.
        assertSame(frameData, events.get(0).get(2));
        // The event's record is also kept under 1020 in the analytics' lastRecords map.
        assertSame(task.record, player.analytics.lastRecords.get(1020));
        assertNull(player.frameData);
    }

    @Test
    public void defaultStoresTheFrameDataBeforeRecordingTheFormatChange() {
        FrameData frameData = new FrameData();
        // Both this constructor with a null third argument and kind -1 take the default path.
        new Dispatcher(wrapper, frameData, null).run();
        new Dispatcher(-1, wrapper, frameData).run();
        assertEquals(2, events.size());
        for (List<Object> event : events) {
            // Each default run is expected to fire event 1017 with an action of code 11.
            assertEquals(1017, event.get(0));
            assertEquals(11, ((EventAction) event.get(1)).code);
            // frameData is stored before event 1017 fires, which is why the listener already sees
            // it.
            assertSame(frameData, event.get(2));
        }
        assertSame(identity, player.analytics.lastRecords.get(1017).identity);
        assertSame(frameData, player.frameData);
    }
}
