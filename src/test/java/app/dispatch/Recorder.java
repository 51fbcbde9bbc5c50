/*
 * Serves as the one test double for all dispatch tests: it implements every callback interface
 * they need, so it fits any argument slot of a Dispatcher. Each callback appends the method name
 * followed by its arguments to calls, in call order. call builds a list of the same shape for
 * comparison with equals. send also keeps the last reply handler and records the decoded message
 * in place of the raw buffer.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import io.flutter.plugins.camera.CaptureCallback;
import io.flutter.plugins.camera.PigeonCodec;
import io.flutter.plugins.camera.ResultCallback;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ResultListener;
import messaging.BinaryMessenger;
import messaging.PendingResult;
import platformapi.EventSink;
import platformapi.TypefaceCallback;
import player.ListenerSet;
import playback.PreviewReceiver;
import replies.ReplyHandler;

/** Takes the part of every callback that the caller hands in, and records each call as its name and arguments. */
final class Recorder implements PendingResult, EventSink, CaptureCallback, ResultCallback, ResultListener, TypefaceCallback,
        PreviewReceiver, AudioRendererEventListener, Consumer<Object>, BinaryMessenger, ListenerSet.Listener {

    /**
     * Each entry has the method name first, then the arguments exactly as received; null arguments
     * are kept.
     */
    final List<List<Object>> calls = new ArrayList<>();
    ReplyHandler reply;

    private void add(Object... call) {
        calls.add(Arrays.asList(call));
    }

    /**
     * Arrays.asList lists compare element by element, so call("x", a) equals a recorded call to x
     * with a.
     */
    static List<Object> call(Object... call) {
        return Arrays.asList(call);
    }

    @Override public void success(Object result) { add("success", result); }
    @Override public void error(String code, String message, Object details) { add("error", code, message, details); }
    @Override public void onResult(Object result) { add("onResult", result); }
    @Override public void onTypeface(Typeface typeface) { add("onTypeface", typeface); }
    @Override public void onBitmap(Bitmap bitmap) { add("onBitmap", bitmap); }
    @Override public void onAudioCodecParametersChanged(CodecParameters codecParameters) {
        add("onAudioCodecParametersChanged", codecParameters);
    }
    @Override public void onAudioError(String error) { add("onAudioError", error); }
    @Override public void accept(Object value) { add("accept", value); }
    @Override public void onEvent(int eventId, Object event) { add("onEvent", eventId, event); }

    @Override
    public void send(String channel, ByteBuffer message, ReplyHandler reply) {
        // Only the latest reply handler is kept; each send overwrites it.
        this.reply = reply;
        // decodeMessage reads the buffer's remaining bytes, consuming them, and the decoded object
        // is recorded so tests compare values rather than bytes.
        add("send", channel, PigeonCodec.INSTANCE.decodeMessage(message));
    }
}
