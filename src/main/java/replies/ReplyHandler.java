package replies;

import android.util.Log;

import codecs.ReplyCodec;

import io.flutter.plugins.camera.PigeonCodec;

import java.nio.ByteBuffer;
import java.util.List;

/** Takes the host's reply to a message and logs a missing reply or an error. */
public final class ReplyHandler {

    private static final String TAG = "ReplyHandler";

    private final String channelName;

    public ReplyHandler(ReplyCodec codec, String channelName, int kind) {
        this.channelName = channelName;
    }

    /** Called by the messenger with the encoded reply, or null when none came. */
    public void reply(ByteBuffer message) {
        Object reply = message == null ? null : PigeonCodec.INSTANCE.decodeMessage(message);
        if (!(reply instanceof List)) {
            Log.e(TAG, "No reply on channel " + channelName);
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            Log.e(TAG, channelName + ": " + error.get(0) + ": " + error.get(1) + " " + error.get(2));
        }
    }
}
