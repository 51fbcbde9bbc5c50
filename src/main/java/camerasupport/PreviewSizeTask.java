/*
 * Builds a camera's "initialized" event from its preview size, exposure lock, autofocus state and
 * point-support flags, and sends it to the host when run. The constructor only stores values; run
 * picks the channel from the ErrorInfo held as the HandlerHolder's second value, so each camera's
 * events go to the channel named by its own suffix. The message goes out through a PigeonChannel,
 * and the host's answer comes back to a ReplyHandler, which logs a missing or error reply.
 */
package camerasupport;

import codecs.ReplyCodec;

import exposure.ExposureLock;

import focus.AutoFocusState;

import holders.HandlerHolder;

import io.flutter.plugins.camera.PigeonCodec;

import java.util.ArrayList;
import java.util.Arrays;

import pigeon.ErrorInfo;
import pigeon.PigeonChannel;

import replies.ReplyHandler;

/** Sends a camera's preview size and focus and exposure state to the host when run. */
public final class PreviewSizeTask implements Runnable {

    private final HandlerHolder handlerHolder;
    private final Integer width;
    private final Integer height;
    private final Boolean exposurePointSupported;
    private final Boolean focusPointSupported;
    private final ExposureLock exposureLock;
    private final AutoFocusState autoFocusState;

    public PreviewSizeTask(HandlerHolder handlerHolder, Integer width, Integer height,
            Boolean exposurePointSupported, Boolean focusPointSupported, ExposureLock exposureLock,
            AutoFocusState autoFocusState) {
        this.handlerHolder = handlerHolder;
        this.width = width;
        this.height = height;
        this.exposurePointSupported = exposurePointSupported;
        this.focusPointSupported = focusPointSupported;
        this.exposureLock = exposureLock;
        this.autoFocusState = autoFocusState;
    }

    @Override
    public void run() {
        // The holder's second value must be an ErrorInfo, or this cast throws ClassCastException;
        // if it is null, reading channelSuffix below throws NullPointerException.
        ErrorInfo errorInfo = (ErrorInfo) handlerHolder.second;
        // The suffix makes the name unique per camera: with suffix "/7" the event goes to
        // "...CameraEventApi.initialized/7".
        String channelName =
            "dev.flutter.pigeon.camera_android.CameraEventApi.initialized" + errorInfo.channelSuffix;
        PigeonChannel pigeonChannel = new PigeonChannel(errorInfo.messenger, channelName, PigeonCodec.INSTANCE, null, 2);
        // The host reads these values by position, and the order differs from the constructor's:
        // the lock and focus state come before the two support flags. Size 640x480 with LOCKED,
        // AUTO, true, false is sent as [640, 480, LOCKED, AUTO, true, false].
        pigeonChannel.send(new ArrayList<>(Arrays.asList(width, height, exposureLock, autoFocusState,
                exposurePointSupported, focusPointSupported)),
            new ReplyHandler(new ReplyCodec(17), channelName, 4));
    }
}
