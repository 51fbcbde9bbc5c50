/*
 * Runs Dispatcher kinds 9 and 11-15 and checks what reaches a Recorder. The Recorder is used both
 * as the host messenger and as the success callback, and it logs each call in host.calls, in the
 * order the calls were made. Assertions compare that log with entries built by Recorder.call.
 */
package app.dispatch;

import static app.dispatch.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import camerasupport.CameraHolder;
import camerasupport.CaptureHolder;
import captures.CaptureResult;
import exposure.ExposureLock;
import exposure.ExposureLockHolder;
import focus.AutoFocusHolder;
import focus.AutoFocusState;
import frames.FrameSize;
import holders.HandlerHolder;

import io.flutter.plugins.camera.Camera;
import io.flutter.plugins.camera.CameraDeviceOrientation;
import io.flutter.plugins.camera.CameraFeature;
import io.flutter.plugins.camera.CameraFeatures;
import io.flutter.plugins.camera.CameraOwner;
import io.flutter.plugins.camera.CameraProperties;
import io.flutter.plugins.camera.PigeonCodec;

import itemsets.ItemSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import messengers.MessengerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import pigeon.ErrorInfo;
import platformapi.DeviceOrientation;

/** Kinds 9 and 11-15: capture checks and results, and camera events sent over Pigeon. */
@RunWith(RobolectricTestRunner.class)
public class CameraCallbacksTest {

    private static final String EVENTS = "dev.flutter.pigeon.camera_android.CameraEventApi.";

    private final Recorder host = new Recorder();

    @Test
    public void kindNineNeedsACameraHolder() {
        // Kind 9 accepts either a set of surfaces or null as its first argument.
        new Dispatcher(9, new ItemSet(Collections.singleton("surface")), new CaptureHolder(new CameraHolder())).run();
        new Dispatcher(9, null, new CaptureHolder(new CameraHolder())).run();
        // The required part is the camera inside the CaptureHolder: a null camera makes the run
        // throw.
        assertThrows(NullPointerException.class, () -> new Dispatcher(9, null, new CaptureHolder(null)).run());
    }

    @Test
    public void kindsElevenAndFourteenCompleteTheirCallbacks() {
        Object context = new Object();
        // Kind 11 passes the CaptureResult's value, "jpeg", to success, not the CaptureResult
        // itself.
        new Dispatcher(11, host, new CaptureResult("jpeg")).run();
        // Kind 14 passes its object on unchanged, so the expected log holds the same context
        // instance.
        new Dispatcher(14, host, context).run();
        assertEquals(Arrays.asList(call("success", "jpeg"), call("success", context)), host.calls);
    }

    @Test
    public void kindTwelveReportsThePreviewSizeOnTheMainHandler() {
        CameraCharacteristics exposure = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Setting one exposure region makes exposure-point support true; the focus characteristics
        // below set nothing, so focus-point support comes out false.
        shadowOf(exposure).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        Map<String, Object> features = new HashMap<>();
        features.put("EXPOSURE_LOCK", new ExposureLockHolder(ExposureLock.LOCKED));
        features.put("AUTO_FOCUS", new AutoFocusHolder(AutoFocusState.AUTO));
        features.put("EXPOSURE_POINT", new CameraFeature(new CameraProperties(exposure)));
        features.put("FOCUS_POINT", new CameraFeature(new CameraProperties(
            ShadowCameraCharacteristics.newCameraCharacteristics())));
        // The "/7" suffix gives the channel name "initialized/7", and the main-looper handler is
        // where the send is posted.
        HandlerHolder holder = new HandlerHolder(null, new ErrorInfo(host, "/7"), new Handler(Looper.getMainLooper()));
        CameraOwner owner = new CameraOwner(new Camera(holder, new CameraFeatures(features)));
        new Dispatcher(12, owner, new FrameSize(new Size(640, 480))).run();
        // Nothing has been sent yet, because kind 12 posts its work to the handler instead of
        // sending at once.
        assertEquals(0, host.calls.size());
        // Idling the main looper runs the posted task, which then makes the send.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(call("send", EVENTS + "initialized/7",
            Arrays.asList(640, 480, ExposureLock.LOCKED, AutoFocusState.AUTO, true, false))), host.calls);
    }

    @Test
    public void kindThirteenSendsTheOrientation() {
        // Kind 13 takes the messenger from the holder's first value and sends on the global
        // channel, with no suffix. LANDSCAPE_LEFT arrives as the CameraDeviceOrientation constant
        // of the same name.
        new Dispatcher(13, new HandlerHolder(new MessengerHolder(host), null, null), DeviceOrientation.LANDSCAPE_LEFT)
            .run();
        assertEquals(Collections.singletonList(call("send",
            "dev.flutter.pigeon.camera_android.CameraGlobalEventApi.deviceOrientationChanged",
            Collections.singletonList(CameraDeviceOrientation.LANDSCAPE_LEFT))), host.calls);
    }

    @Test
    public void kindFifteenSendsTheErrorAndLogsAnErrorReply() {
        // The error event goes to "error/3" and carries only the message.
        new Dispatcher(15, new HandlerHolder(null, new ErrorInfo(host, "/3"), null), "camera closed").run();
        assertEquals(Collections.singletonList(call("send", EVENTS + "error/3",
            Collections.singletonList("camera closed"))), host.calls);
        // An empty list counts as success, because ReplyHandler logs only when the list has more
        // than one element.
        host.reply.reply(PigeonCodec.INSTANCE.encodeMessage(Collections.emptyList()));
        assertEquals(0, ShadowLog.getLogsForTag("ReplyHandler").size());
        // A three-element error list logs one line that names the channel, the code, the message
        // and the details.
        host.reply.reply(PigeonCodec.INSTANCE.encodeMessage(Arrays.asList("channel-error", "no listener", null)));
        // A null reply logs "No reply", which brings the total to two log lines.
        host.reply.reply(null);
        assertEquals(2, ShadowLog.getLogsForTag("ReplyHandler").size());
        assertTrue(ShadowLog.getLogsForTag("ReplyHandler").get(0).msg.contains(EVENTS + "error/3"));
    }
}
