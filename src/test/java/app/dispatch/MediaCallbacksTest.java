/*
 * Checks that Dispatcher kinds 0-5, 17 and 24 hand their second argument to the matching method of
 * their first. The config installs RecordingPlaybackSession in place of PlaybackSession, so the
 * metrics reports are kept in a list that the test can read. Audio calls go to a Recorder, and the
 * renderer and source cases expose what they received through their own return value or captured
 * state.
 */
package app.dispatch;

import static app.dispatch.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** Kinds 0-5, 17 and 24: media metrics, audio events, a renderer's format read and a deferred source action. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaCallbacksTest.RecordingPlaybackSession.class)
public class MediaCallbacksTest {

    /** Records what reaches a PlaybackSession. */
    @Implements(PlaybackSession.class)
    public static class RecordingPlaybackSession {

        /**
         * Each report method appends here, so the list order matches the order of the calls.
         */
        final List<Object> reported = new ArrayList<>();

        /**
         * These methods replace PlaybackSession's own, so the reports never reach the platform.
         */
        @Implementation protected void reportNetworkEvent(NetworkEvent event) { reported.add(event); }
        @Implementation protected void reportPlaybackErrorEvent(PlaybackErrorEvent event) { reported.add(event); }
        @Implementation protected void reportPlaybackMetrics(PlaybackMetrics metrics) { reported.add(metrics); }
        @Implementation protected void reportPlaybackStateEvent(PlaybackStateEvent event) { reported.add(event); }
    }

    @Test
    public void kindsZeroToThreeReportToTheListenersSession() {
        MediaMetricsListener listener = new MediaMetricsListener(RuntimeEnvironment.getApplication());
        NetworkEvent network = new NetworkEvent.Builder().setNetworkType(NetworkEvent.NETWORK_TYPE_WIFI).build();
        PlaybackErrorEvent error = new PlaybackErrorEvent.Builder().setException(new Exception("decode")).build();
        PlaybackMetrics metrics = new PlaybackMetrics.Builder().setMediaDurationMillis(5000).build();
        PlaybackStateEvent state = new PlaybackStateEvent.Builder().setState(PlaybackStateEvent.STATE_PLAYING).build();
        new Dispatcher(0, listener, network).run();
        // The constructor with no kind number must report the error event second, between the
        // network event and the metrics.
        new Dispatcher(listener, error).run();
        new Dispatcher(2, listener, metrics).run();
        new Dispatcher(3, listener, state).run();
        // Shadow.extract returns the recording shadow of the listener's one session, so all four
        // reports must have gone to that session.
        RecordingPlaybackSession session = Shadow.extract(listener.playbackSession);
        assertEquals(Arrays.asList(network, error, metrics, state), session.reported);
    }

    @Test
    public void kindsFourAndFiveReachTheAudioListener() {
        Recorder listener = new Recorder();
        // The EventDispatcher forwards to the Recorder: kind 4 calls onAudioCodecParametersChanged
        // and kind 5 calls onAudioError with the message.
        AudioRendererEventListener.EventDispatcher dispatcher = new AudioRendererEventListener.EventDispatcher(listener);
        CodecParameters parameters = new CodecParameters();
        new Dispatcher(4, dispatcher, parameters).run();
        new Dispatcher(5, dispatcher, "decoder failed").run();
        assertEquals(Arrays.asList(call("onAudioCodecParametersChanged", parameters),
            call("onAudioError", "decoder failed")), listener.calls);
    }

    @Test
    public void kindSeventeenStoresTheFormatRead() {
        FormatHolder formatHolder = new FormatHolder();
        MediaCodecRenderer renderer = new MediaCodecRenderer() {
            // readSource returns its own arguments as a list, so the stored result shows exactly
            // what kind 17 passed in.
            @Override
            public Object readSource(FormatHolder holder, Object buffer, int flags) {
                return Arrays.asList(holder, buffer, flags);
            }
        };
        // The buffer is set before the run, because kind 17 reads the renderer's own field rather
        // than taking a buffer argument.
        renderer.buffer = "buffer";
        new Dispatcher(17, renderer, formatHolder).run();
        // The expected list means kind 17 passed the given FormatHolder, the renderer's buffer and
        // flags 0, and stored the return value in readResult.
        assertEquals(Arrays.asList(formatHolder, "buffer", 0), renderer.readResult.get());
    }

    @Test
    public void kindTwentyFourRunsTheActionOnTheSourceListener() {
        MediaSourceEventListener sourceListener = new MediaSourceEventListener() { };
        // A one-element array lets the lambda record its argument, since a lambda can only capture
        // effectively final locals.
        Object[] seen = new Object[1];
        Consumer<MediaSourceEventListener> action = listener -> seen[0] = listener;
        new Dispatcher(24, action, sourceListener).run();
        // Kind 24 must call the action with this very listener instance.
        assertSame(sourceListener, seen[0]);
    }
}
