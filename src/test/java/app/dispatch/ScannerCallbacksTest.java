/*
 * Runs scanner dispatch kinds 10 and 18 to 23 with a Recorder as the result sink and compares the
 * recorded name-and-argument lists. Kinds 18 to 21 also cover the case where no result is waiting,
 * where nothing should be recorded. Kind 22 checks both the contents and the key order of the
 * started-preview map, and kind 23 checks the error code and message for each exception type,
 * including null.
 */
package app.dispatch;

import static app.dispatch.Recorder.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.media.session.PendingResultHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import previews.PreviewInfo;
import scanning.AlreadyStartedException;
import scanning.CameraException;
import scanning.NoCameraException;
import scanning.Scanner;
import sinks.ResultSink;

/** Kinds 10 and 18-23: scan results, analyzer results, barcode events, the started preview and start errors. */
@RunWith(RobolectricTestRunner.class)
public class ScannerCallbacksTest {

    /**
     * Error code expected for the failing variants of kinds 19 and 21.
     */
    private static final String BARCODE_ERROR = "MOBILE_SCANNER_BARCODE_ERROR";

    private final Recorder sink = new Recorder();
    private final List<Object> barcodes = new ArrayList<>(Arrays.asList("code-1", "code-2"));

    @Test
    public void kindTenHandsTheWholeListToTheResult() {
        new Dispatcher(10, new ResultSink(sink), barcodes).run();
        // Kind 10 is expected to pass the same list object whole, not its elements one by one.
        assertEquals(Collections.singletonList(call("success", barcodes)), sink.calls);
    }

    @Test
    public void kindsEighteenAndNineteenFinishAPendingAnalyzerResultOnly() {
        new Dispatcher(18, new PendingResultHolder(null), barcodes).run();
        // With no pending result held, kinds 18 and 19 are expected to record nothing.
        new Dispatcher(19, new PendingResultHolder(null), "blurred").run();
        new Dispatcher(18, new PendingResultHolder(sink), barcodes).run();
        new Dispatcher(19, new PendingResultHolder(sink), "blurred").run();
        // Kind 19 reports the message with null details.
        assertEquals(Arrays.asList(call("success", barcodes), call("error", BARCODE_ERROR, "blurred", null)),
            sink.calls);
    }

    @Test
    public void kindsTwentyAndTwentyOneDeliverOnceToTheWaitingSink() {
        Scanner scanner = new Scanner();
        scanner.pendingSink = sink;
        // Kind 20 is expected to deliver a name/data map and then clear the waiting sink.
        new Dispatcher(20, scanner, barcodes).run();
        // Arrives after the sink was cleared, so "late" is expected to be dropped.
        new Dispatcher(21, scanner, "late").run();
        scanner.pendingSink = sink;
        new Dispatcher(21, scanner, "torn").run();
        // Kind 21 has already cleared the re-armed sink, so this second kind-20 run records
        // nothing.
        new Dispatcher(20, scanner, barcodes).run();
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("name", "barcode");
        event.put("data", barcodes);
        assertEquals(Arrays.asList(call("success", event), call("error", BARCODE_ERROR, "torn", null)), sink.calls);
        assertNull(scanner.pendingSink);
    }

    @Test
    public void kindTwentyTwoReportsTheStartedPreview() {
        // Texture id 7, a 640 by 480 size, then orientation, crop flag, sensor angle, torch state,
        // camera count and direction, in that order.
        new Dispatcher(22, sink, new PreviewInfo(7L, 640.0, 480.0, 1, true, 90, 0, 2, 1)).run();
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("width", 640.0);
        size.put("height", 480.0);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("textureId", 7L);
        event.put("size", size);
        event.put("naturalDeviceOrientation", 1);
        event.put("handlesCropAndRotation", true);
        event.put("sensorOrientation", 90);
        event.put("currentTorchState", 0);
        event.put("numberOfCameras", 2);
        event.put("cameraDirection", 1);
        assertEquals(Collections.singletonList(call("success", event)), sink.calls);
        // Map equality ignores order, so the key order is checked separately against this
        // insertion-ordered map.
        assertEquals(new ArrayList<>(event.keySet()), new ArrayList<>(((Map<?, ?>) sink.calls.get(0).get(1)).keySet()));
    }

    @Test
    public void kindTwentyThreeMapsEachStartException() {
        for (Exception exception : Arrays.asList(new AlreadyStartedException(), new CameraException(),
                new NoCameraException(), new IllegalStateException(), null)) {
            new Dispatcher(23, exception, sink).run();
        }
        assertEquals(Arrays.asList(
            call("error", "MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null),
            call("error", "MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null),
            call("error", "MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null),
            call("error", "MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null),
            call("error", "MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)), sink.calls);
    }
}
