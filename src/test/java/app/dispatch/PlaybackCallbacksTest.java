/*
 * Runs Dispatcher kinds 6, 7 and 8 under Robolectric and checks what each hands to a Recorder. For
 * kind 8 it also checks how a PlaybackController's state field steps and which of its fields
 * change. Each test gets a fresh fixture: a controller wired to the recorder, a two-sequence
 * playlist whose first sequence holds two clipped items, and a queue that starts in state 1. Every
 * kind-8 run goes through deliver, which writes the chosen state, playlist and queue into the
 * controller first. So each call starts from the state the test names, not from whatever the
 * previous call left.
 */
package app.dispatch;

import static app.dispatch.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;

import controllers.UserHolder;
import holders.HandlerHolder;

import java.util.Arrays;
import java.util.Collections;

import lists.MediaItemList;
import lists.ShuffleSequence;
import lists.Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.EventQueue;
import playback.ItemMetadata;
import playback.PeriodBuilder;
import playback.PeriodHolder;
import playback.PeriodInfo;
import playback.PeriodList;
import playback.PlaybackController;
import playback.PlaybackEvent;
import playback.PlaybackHolder;
import playback.PlaybackQueue;
import playback.PlaylistBuilder;
import playback.SourceState;

/** Kinds 6-8: the event queue, preview bitmaps and the playback controller's state machine. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackCallbacksTest {

    /**
     * Collects every callback in order; both direct hand-offs and the controller's accept calls
     * land in this one calls list.
     */
    private final Recorder listener = new Recorder();
    /**
     * The controller reports to the same recorder, so its metadata notifications can be asserted
     * next to everything else.
     */
    private final PlaybackController controller = new PlaybackController(new ItemMetadata(), listener);
    /**
     * Clipped from 2000 to 30000 ms; the state-5 test expects the start replaced by 12000 and the
     * end of 30000 kept.
     */
    private final MediaItem first = item(2000, 30000);
    private final MediaItem second = item(0, 5000);
    /**
     * Sequence 0 holds first then second, and sequence 1 holds second alone; the state-5 test
     * expects only sequence 0 to be rebuilt.
     */
    private final PlaylistBuilder playlist = new PlaylistBuilder(Arrays.asList(
        sequence(first, second), sequence(second)));
    /**
     * Starts in state 1; kind-8 states 1 and 5 are expected to move it to 2, and a queue in state
     * 0 is expected to be rejected.
     */
    private final PlaybackQueue queue = new PlaybackQueue(1);

    /**
     * Sets the clip bounds through the builder's mutable clipping builder and leaves startMs at 0.
     */
    private static MediaItem item(long startMs, long endMs) {
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.clippingConfiguration.startPositionMs = startMs;
        builder.clippingConfiguration.endPositionMs = endMs;
        return builder.build();
    }

    /**
     * Wraps each item in its own PeriodHolder inside a single PeriodBuilder, so periods keep the
     * order the items were given.
     */
    private static PeriodList sequence(MediaItem... items) {
        PeriodBuilder builder = new PeriodBuilder(new ShuffleSequence(1));
        for (MediaItem item : items) {
            builder.periods.add(new PeriodHolder(new PeriodInfo(item)));
        }
        return new PeriodList(builder);
    }

    /**
     * A null title or artist is passed through as is; the merge test expects a null not to
     * overwrite a value an earlier call set.
     */
    private void deliver(int state, String title, String artist) {
        controller.state = state;
        controller.playlist = playlist;
        controller.queue = queue;
        Timeline timeline = new Timeline(new MediaItemList(Arrays.asList("a", "b")));
        PlaybackHolder holder = new PlaybackHolder(new UserHolder(controller), new HandlerHolder(title, artist, null));
        // The timeline always carries "a" and "b", so each state-0 or state-4 run is expected to
        // append both to the metadata items.
        new Dispatcher(8, holder, timeline).run();
    }

    @Test
    public void kindSixHandsTheEventToTheQueueListenerOnItsHandler() {
        PlaybackEvent event = new PlaybackEvent();
        new Dispatcher(6, new EventQueue(new Handler(Looper.getMainLooper()), listener), event).run();
        // Kind 6 only posts to the main looper's handler, so nothing is recorded until the looper
        // runs.
        assertEquals(0, listener.calls.size());
        // Draining the paused Robolectric looper runs the posted hand-off.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(call("accept", event)), listener.calls);
    }

    @Test
    public void kindSevenHandsTheBitmapOn() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new Dispatcher(7, listener, bitmap).run();
        // A null bitmap is expected to reach onBitmap unchanged rather than be skipped.
        new Dispatcher(7, listener, null).run();
        assertEquals(Arrays.asList(call("onBitmap", bitmap), call("onBitmap", null)), listener.calls);
    }

    @Test
    public void kindEightMergesTheTimelineAndAdvancesInOtherStates() {
        // Starts with artist "Old" and a pending request, so the test can see that both get
        // replaced or cleared.
        controller.metadata.artist = "Old";
        controller.pending = "request";
        deliver(0, "Song", null);
        deliver(4, null, "Band");
        // Two runs, each appending a and b, give four items.
        assertEquals(Arrays.asList("a", "b", "a", "b"), controller.metadata.items);
        // The second run's null title leaves the "Song" set by the first.
        assertEquals("Song", controller.metadata.title);
        assertEquals("Band", controller.metadata.artist);
        assertNull(controller.pending);
        assertEquals(4, controller.state);
        // One accept per run, both with the same metadata object.
        assertEquals(Arrays.asList(call("accept", controller.metadata), call("accept", controller.metadata)),
            listener.calls);
    }

    @Test
    public void kindEightStepsStatesOneToFour() {
        // State 1 moves the controller and the queue to 2 without replacing the first sequence's
        // first item.
        deliver(1, null, null);
        assertEquals(2, controller.state);
        assertEquals(2, queue.state);
        assertSame(first, ((PeriodHolder) ((PeriodList) playlist.sequences.get(0)).periods.get(0)).mediaItem);
        // deliver puts the queue back before this run, so state 2 is what clears it.
        deliver(2, null, null);
        assertNull(controller.queue);
        assertEquals(3, controller.state);
        deliver(3, null, null);
        assertEquals(4, controller.state);
        // None of states 1 to 3 notify the listener.
        assertEquals(0, listener.calls.size());
    }

    @Test
    public void kindEightReclipsAndPreparesInStateFive() {
        // Source at 12000 ms, with an item clipped 0 to 60000.
        controller.sourceState = new SourceState(12000, item(0, 60000));
        controller.settings = "settings";
        deliver(5, null, null);
        assertEquals(6, controller.state);
        assertEquals(2, queue.state);
        assertSame(queue, controller.queue);
        assertEquals("settings", controller.settings);
        // The expected 10000 matches 12000 minus first's clip start of 2000.
        assertEquals(10000, controller.startPositionMs);
        PeriodList clipped = (PeriodList) controller.playlist.sequences.get(0);
        MediaItem.ClippingConfiguration clipping = ((PeriodHolder) clipped.periods.get(0)).mediaItem.clippingConfiguration;
        assertEquals(12000, clipping.startPositionMs);
        // The end of 30000 comes from first, not from the source item's 60000.
        assertEquals(30000, clipping.endPositionMs);
        assertSame(second, ((PeriodHolder) clipped.periods.get(1)).mediaItem);
        assertSame(playlist.sequences.get(1), controller.playlist.sequences.get(1));
        // A new playlist object replaces the original, while sequence 1 is reused by identity.
        assertNotSame(playlist, controller.playlist);
    }

    @Test
    public void kindEightReleasesTheSourceInStateSix() {
        // State 6 is expected to drop the source state, set the metadata status to 1 and notify
        // once.
        controller.sourceState = new SourceState(12000, first);
        deliver(6, null, null);
        assertNull(controller.sourceState);
        assertEquals(1, controller.metadata.status);
        assertEquals(Collections.singletonList(call("accept", controller.metadata)), listener.calls);
    }

    @Test
    public void kindEightRejectsABadQueueOrSourceState() {
        queue.state = 0;
        // State 1 is expected to refuse a queue that is not in state 1.
        assertThrows(IllegalStateException.class, () -> deliver(1, null, null));
        controller.sourceState = new SourceState(12000, first);
        // State 5 is expected to refuse a source state that is already set.
        assertThrows(IllegalStateException.class, () -> deliver(5, null, null));
        controller.sourceState = null;
        queue.state = 1;
        // State 5 with no source state fails with a NullPointerException.
        assertThrows(NullPointerException.class, () -> deliver(5, null, null));
        // After the failed state-5 runs, the playlist has not been replaced and the queue has not
        // stepped to 2.
        assertSame(playlist, controller.playlist);
        assertEquals(1, queue.state);
    }
}
