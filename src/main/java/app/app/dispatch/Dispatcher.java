/*
 * Runs one of about thirty deferred callbacks, chosen by an integer kind, so that a caller can
 * build a single Runnable and post it to a handler or executor instead of writing a separate class
 * for each callback. Each instance carries two untyped payloads, value and context, which run()
 * casts to the types that kind expects. The callbacks cover media metrics reporting, audio
 * renderer events, a playback controller state machine, camera preview and orientation events sent
 * over Pigeon channels, barcode scanner results and errors, and player analytics. Instances are
 * immutable, so running one twice performs the same dispatch twice.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Handler;
import android.support.v4.media.session.PendingResultHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import checks.Assertions;

import holders.HandlerHolder;

import io.flutter.plugins.camera.Camera;
import io.flutter.plugins.camera.CaptureCallback;
import io.flutter.plugins.camera.PigeonCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import lists.ItemList;
import lists.MediaItemList;
import lists.ShuffleSequence;
import lists.Timeline;

import listeners.ResultListener;

import messaging.PendingResult;

import pigeon.PigeonWrapper;

import platformapi.EventSink;

import playback.EventQueue;
import playback.ItemMetadata;
import playback.PeriodBuilder;
import playback.PeriodHolder;
import playback.PeriodInfo;
import playback.PeriodList;
import playback.PeriodQueue;
import playback.PlaybackController;
import playback.PlaybackEvent;
import playback.PlaybackHolder;
import playback.PlaybackQueue;
import playback.PlaylistBuilder;
import playback.PreviewReceiver;
import playback.SourceState;

import scanning.Scanner;

import sessions.RequestCallback;

/**
 * Runnable that performs one of several posted callbacks, selected by {@code kind}.
 */
public final class Dispatcher implements Runnable {

    /**
     * Selects the branch in run(). Kinds 0 to 28 have their own case, and every other number,
     * including the 29 set by the three-argument constructor and any negative value, falls through
     * to the default branch.
     */
    public final int kind;
    /**
     * First payload, usually the object that receives the call. Case 23 is the exception: there it
     * holds the Exception, and the sink is in context.
     */
    public final Object value;
    /**
     * Second payload, usually the argument passed to the receiver. Its type is fixed only by the
     * kind, so the caller must pair the two correctly.
     */
    public final Object context;

    /**
     * General constructor. The caller is responsible for choosing a kind whose case casts value
     * and context to the types actually passed, because nothing here checks that.
     */
    public Dispatcher(int kind, Object value, Object context) {
        this.kind = kind;
        this.value = value;
        this.context = context;
    }

    /**
     * Each invocation does exactly one dispatch on whatever thread runs this Runnable. Because of
     * that, posting an instance to a particular handler decides which thread the receiver's
     * callback runs on.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0 to 3 share one receiver shape: a MediaMetricsListener in value and one
            // metrics object in context. Each forwards the object unchanged to the matching report
            // method reached through the listener's playbackSession field.
            case 0: {
                MediaMetricsListener listener = (MediaMetricsListener) this.value;
                NetworkEvent event = (NetworkEvent) this.context;
                listener.playbackSession.reportNetworkEvent(event);
                break;
            }

            // The two-argument constructor at the end of the class builds this kind directly from
            // a listener and a PlaybackErrorEvent.
            case 1: {
                MediaMetricsListener listener = (MediaMetricsListener) this.value;
                PlaybackErrorEvent event = (PlaybackErrorEvent) this.context;
                listener.playbackSession.reportPlaybackErrorEvent(event);
                break;
            }

            case 2: {
                MediaMetricsListener listener = (MediaMetricsListener) this.value;
                PlaybackMetrics metrics = (PlaybackMetrics) this.context;
                listener.playbackSession.reportPlaybackMetrics(metrics);
                break;
            }

            case 3: {
                MediaMetricsListener listener = (MediaMetricsListener) this.value;
                PlaybackStateEvent stateEvent = (PlaybackStateEvent)
                    this.context;
                listener.playbackSession.reportPlaybackStateEvent(stateEvent);
                break;
            }

            // Cases 4 and 5 both take the listener from the dispatcher's listener field and make a
            // single call on it, with codec parameters here and an error string in the next case.
            case 4: {
                AudioRendererEventListener.EventDispatcher dispatcher =
                    (AudioRendererEventListener.EventDispatcher) this.value;
                CodecParameters codecParams =
                    (CodecParameters) this.context;
                AudioRendererEventListener listener = dispatcher.listener;
                listener.onAudioCodecParametersChanged(codecParams);
                break;
            }

            case 5: {
                AudioRendererEventListener.EventDispatcher dispatcher =
                    (AudioRendererEventListener.EventDispatcher) this.value;
                String errorText = (String) this.context;
                AudioRendererEventListener listener = dispatcher.listener;
                listener.onAudioError(errorText);
                break;
            }

            case 6: {
                // Does not handle the event here; it wraps the queue and event in a new
                // EventRunnable and posts that to the queue's own executor, so the event is
                // processed later on that executor.
                EventQueue eventQueue = (EventQueue) this.value;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.context;
                eventQueue.executor.post(-1, new events.EventRunnable(eventQueue, playbackEvent));
                break;
            }

            case 7: {
                // Passes the bitmap straight to the receiver. A null bitmap is forwarded as is.
                PreviewReceiver previewReceiver = (PreviewReceiver) this.value;
                Bitmap bitmap = (Bitmap) this.context;
                previewReceiver.onBitmap(bitmap);
                break;
            }

            case 8: {
                // Merges a loaded timeline into the controller's metadata and then steps the
                // controller's state machine by one state: 1 to 2, 2 to 3, 3 to 4 and 5 to 6.
                // State 6 finishes the sequence, and any other state only advances.
                PlaybackHolder playerHolder = (PlaybackHolder) this.value;
                Timeline timeline = (Timeline) this.context;
                controllers.UserHolder userHolder = playerHolder.controllerHolder;
                MediaItemList mediaItemList = timeline.items();
                HandlerHolder handlerHolder = playerHolder.labels;
                String title = (String) handlerHolder.first;
                String artist = (String) handlerHolder.second;
                PlaybackController controller = (PlaybackController) userHolder.target;
                ItemMetadata metadata = controller.metadata;
                // The timeline's items are appended, not substituted, so repeated deliveries
                // accumulate items in metadata.items.
                metadata.items.addAll(mediaItemList);
                // Null labels leave the existing title and artist in place. For example, a holder
                // with first "Song" and second null updates the title only.
                if (title != null) {
                    metadata.title = title;
                }
                if (artist != null) {
                    metadata.artist = artist;
                }
                // The pending reference is cleared before the state switch, so every branch,
                // including default, sees no pending request.
                controller.pending = null;
                switch (controller.state) {
                    // State 1 rebuilds every sequence of the playlist. Inside each sequence, only
                    // the first period gets a re-clipped media item; the remaining periods are
                    // copied through their builders unchanged.
                    case 1: {
                        controller.state = 2;
                        PlaylistBuilder playlistBuilder = controller.playlist;
                        // Calling getClass() on the builder is a null check: a null playlist
                        // throws a NullPointerException here, before any work is done.
                        playlistBuilder.getClass();
                        Integer itemType = 2;
                        ShuffleSequence playlistState = new ShuffleSequence(itemType);
                        PlaylistBuilder updatedBuilder = playlistBuilder.copy();
                        ItemList itemList = playlistBuilder.sequences;
                        ArrayList periodLists = new ArrayList<>();
                        for (int i = 0; i < itemList.size(); i++) {
                            PeriodList periodList = (PeriodList) itemList.get(i);
                            MediaItemList mediaItemList2 = periodList.periods;
                            ArrayList periods = new ArrayList<>();
                            // The inner loop is bounded by the list's count field, not by a size()
                            // call. Each period is rebuilt through toBuilder(), so the holders in
                            // the original list are not touched.
                            for (int j = 0; j < mediaItemList2.count; j++) {
                                PeriodHolder periodHolder = (PeriodHolder) mediaItemList2.get(j);
                                PeriodInfo periodInfo = periodHolder.toBuilder();
                                MediaItem mediaItem = periodHolder.mediaItem;
                                // Only j == 0 enters this block. In a sequence with three periods,
                                // period 0 gets a new clipping configuration and periods 1 and 2
                                // keep their media items.
                                if (j == 0) {
                                    MediaItem.ClippingConfiguration.Builder clippingBuilder =
                                        mediaItem.clippingConfiguration.buildUpon();
                                    long startMs = mediaItem.clippingConfiguration.startMs;
                                    long clippedStartMs =
                                        Util.usToMs(startMs + Util.msToUs(0L));
                                    // The derived clipping value must not be negative, otherwise
                                    // the argument check rejects it before the builder is changed.
                                    Assertions.checkArgument(clippedStartMs >= 0L);
                                    clippingBuilder.startMs = clippedStartMs;
                                    MediaItem.ClippingConfiguration clipping =
                                        new MediaItem.ClippingConfiguration(clippingBuilder);
                                    MediaItem.Builder mediaItemBuilder = mediaItem.buildUpon();
                                    mediaItemBuilder.clippingConfiguration = clipping.buildUpon();
                                    MediaItem updatedItem = mediaItemBuilder.build();
                                    periodInfo.mediaItem = updatedItem;
                                }
                                periods.add(new PeriodHolder(periodInfo));
                            }
                            // Every rebuilt sequence shares the same ShuffleSequence instance,
                            // built once from the item type 2 before the outer loop.
                            PeriodBuilder periodBuilder = new PeriodBuilder(playlistState);
                            periodBuilder.periods.addAll(periods);
                            periodLists.add(new PeriodList(periodBuilder));
                        }
                        updatedBuilder.setSequences(periodLists);
                        updatedBuilder.build();
                        PlaybackQueue queue = controller.queue;
                        queue.getClass();
                        // The queue is required to be in state 1 and is moved to state 2. The
                        // getClass() call just before this turns a null queue into a
                        // NullPointerException rather than a failed state check.
                        Assertions.checkState(queue.state == 1);
                        queue.state = 2;
                        break;
                    }

                    case 2: {
                        // Leaving state 2 drops the controller's queue reference before the state
                        // moves to 3.
                        controller.queue = null;
                        controller.state = 3;
                        break;
                    }

                    case 3: {
                        controller.state = 4;
                        break;
                    }

                    // State 5 re-clips the playlist around the saved source position and prepares
                    // playback again from that point. Only the first period of the first sequence
                    // supplies the clip bounds.
                    case 5: {
                        controller.state = 6;
                        PlaylistBuilder playlistBuilder = controller.playlist;
                        playlistBuilder.getClass();
                        PeriodList periodList = (PeriodList) playlistBuilder.sequences.get(0);
                        PeriodHolder periodHolder = (PeriodHolder) periodList.periods.get(0);
                        SourceState sourceState = controller.sourceState;
                        // A null source state fails here, before the playlist or the queue is
                        // changed.
                        sourceState.getClass();
                        long startPositionMs = periodHolder.mediaItem.clippingConfiguration.startPositionMs;
                        long endPositionMs = periodHolder.mediaItem.clippingConfiguration.endPositionMs;
                        // The clip starts at the saved position and ends at the first period's end
                        // bound. Both boolean flags are passed as true.
                        PlaylistBuilder updatedBuilder = PeriodQueue.clipPlaylist(controller.playlist,
                            sourceState.position,
                            endPositionMs, sourceState.source, true, true);
                        PlaybackQueue queue = controller.queue;
                        queue.getClass();
                        Assertions.checkState(queue.state == 1);
                        queue.state = 2;
                        // The start offset is measured from the clip start. For example, a saved
                        // position of 12000 and a start bound of 2000 give 10000.
                        controller.prepare(updatedBuilder, controller.queue, controller.settings,
                            sourceState.position - startPositionMs);
                        break;
                    }

                    case 6: {
                        // Leaving state 6 releases the saved source state and sets the metadata
                        // status to 1, then advances the controller the same way the default
                        // branch does.
                        controller.sourceState = null;
                        metadata.status = 1;
                        PlaybackController.advance(controller);
                        break;
                    }

                    // States 0 and 4, and any other value without its own case, leave the state
                    // number unchanged and only advance.
                    default: {
                        PlaybackController.advance(controller);
                        break;
                    }
                }
                break;
            }

            case 9: {
                itemsets.ItemSet inputSurface = (itemsets.ItemSet) this.value;
                camerasupport.CaptureHolder captureHolder = (camerasupport.CaptureHolder) this.context;
                Set phantomHolders = new HashSet<>();
                // A null item set is allowed and leaves the local set empty. The getClass() call
                // after it throws if the capture holder has no camera holder.
                if (inputSurface != null) {
                    phantomHolders.addAll(inputSurface.items);
                }
                captureHolder.cameraHolder.getClass();
                break;
            }

            case 10: {
                sinks.ResultSink resultSink = (sinks.ResultSink) this.value;
                ArrayList<?> results = (ArrayList<?>) this.context;
                // Hands the whole list to the sink's result as a single success value.
                resultSink.result.success(results);
                break;
            }

            case 11: {
                CaptureCallback captureCallback = (CaptureCallback) this.value;
                captures.CaptureResult captureResult = (captures.CaptureResult) this.context;
                // Completes the capture callback with the value unwrapped from the capture result,
                // not with the result object itself.
                captureCallback.success(captureResult.value);
                break;
            }

            case 12: {
                // Reports a new preview size to the main-thread handler together with the camera's
                // current exposure lock and autofocus state, and with whether the device supports
                // metering regions.
                io.flutter.plugins.camera.CameraOwner cameraOwner =
                    (io.flutter.plugins.camera.CameraOwner) this.value;
                frames.FrameSize frameSize = (frames.FrameSize) this.context;
                Camera camera = cameraOwner.camera;
                HandlerHolder handlerHolder = camera.handlerHolder;
                Integer previewWidth = frameSize.size.getWidth();
                Integer previewHeight = frameSize.size.getHeight();
                // Both features are looked up by string key in the camera's feature map. A missing
                // key returns null and fails when its lock or state field is read.
                exposure.ExposureLockHolder exposureLockHolder =
                    (exposure.ExposureLockHolder) camera.features.byName.get("EXPOSURE_LOCK");
                exposure.ExposureLock exposureLock = exposureLockHolder.lock;
                focus.AutoFocusHolder autoFocusHolder =
                    (focus.AutoFocusHolder) camera.features.byName.get("AUTO_FOCUS");
                focus.AutoFocusState autoFocusState = autoFocusHolder.state;
                CameraCharacteristics cameraCharacteristics =
                    camera.features.exposurePoint().properties.characteristics;
                Integer maxExposureRegions =
                    cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                // A region count of null or 0 means the device offers no exposure regions. For
                // example, a maximum of 1 gives true and 0 gives false.
                Boolean hasExposureRegions = maxExposureRegions != null && maxExposureRegions > 0;
                // The autofocus count comes from a second characteristics lookup reached through
                // focusPoint(), separate from the exposurePoint() lookup used for exposure.
                CameraCharacteristics autoFocusCharacteristics =
                    camera.features.focusPoint().properties.characteristics;
                Integer maxAutoFocusRegions =
                    autoFocusCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                Boolean hasAutoFocusRegions =
                    maxAutoFocusRegions != null && maxAutoFocusRegions > 0;
                // The task is posted rather than run here, so the preview-size handling happens
                // later on that handler's thread.
                Handler mainHandler = (Handler) handlerHolder.handler;
                mainHandler.post(new camerasupport.PreviewSizeTask(handlerHolder,
                    previewWidth, previewHeight,
                    hasExposureRegions, hasAutoFocusRegions,
                    exposureLock, autoFocusState));
                break;
            }

            case 13: {
                // Sends a device-orientation change to the Flutter side over a fixed Pigeon
                // channel.
                HandlerHolder stateHolder = (HandlerHolder) this.value;
                platformapi.DeviceOrientation deviceOrientation = (platformapi.DeviceOrientation) this.context;
                messengers.MessengerHolder messengerHolder = (messengers.MessengerHolder) stateHolder.first;
                io.flutter.plugins.camera.CameraDeviceOrientation cameraOrientation;
                // Each platform orientation maps to the camera constant of the same name. Any
                // value not listed falls back to PORTRAIT_UP instead of failing.
                switch (deviceOrientation) {
                    case PORTRAIT_UP:
                        cameraOrientation =
                            io.flutter.plugins.camera.CameraDeviceOrientation
                                .PORTRAIT_UP;
                        break;
                    case PORTRAIT_DOWN:
                        cameraOrientation =
                            io.flutter.plugins.camera.CameraDeviceOrientation
                                .PORTRAIT_DOWN;
                        break;
                    case LANDSCAPE_LEFT:
                        cameraOrientation =
                            io.flutter.plugins.camera.CameraDeviceOrientation
                                .LANDSCAPE_LEFT;
                        break;
                    case LANDSCAPE_RIGHT:
                        cameraOrientation =
                            io.flutter.plugins.camera.CameraDeviceOrientation
                                .LANDSCAPE_RIGHT;
                        break;
                    default:
                        cameraOrientation =
                            io.flutter.plugins.camera.CameraDeviceOrientation
                                .PORTRAIT_UP;
                        break;
                }
                codecs.ReplyCodec replyCodec = new codecs.ReplyCodec(17);
                messaging.BinaryMessenger binaryMessenger = messengerHolder.messenger;
                String channelName =
                    "dev.flutter.pigeon.camera_android.CameraGlobalEventApi.deviceOrientationChanged";
                PigeonCodec messageCodec = PigeonCodec.INSTANCE;
                pigeon.PigeonChannel pigeonChannel = new pigeon.PigeonChannel(binaryMessenger, channelName,
                    messageCodec, null,
                    2);
                // The single argument is copied into a new ArrayList because
                // Collections.singletonList returns an immutable list.
                List<Object> list = Collections.singletonList(cameraOrientation);
                pigeonChannel.send(new ArrayList(list),
                    new replies.ReplyHandler(replyCodec,
                        channelName, 7));
                break;
            }

            case 14: {
                io.flutter.plugins.camera.ResultCallback callback =
                    (io.flutter.plugins.camera.ResultCallback) this.value;
                Object result = this.context;
                // Completes the callback with context as is, whatever its type, including null.
                callback.success(result);
                break;
            }

            case 15: {
                HandlerHolder errorHandlerHolder = (HandlerHolder) this.value;
                String errorMessage = (String) this.context;
                pigeon.ErrorInfo errorInfo = (pigeon.ErrorInfo) errorHandlerHolder.second;
                codecs.ReplyCodec replyCodec = new codecs.ReplyCodec(17);
                // The channel name ends with the error info's suffix, so each suffix value sends
                // on its own channel. The message itself is sent as a single-element list.
                String channelName =
                    "dev.flutter.pigeon.camera_android.CameraEventApi.error" + errorInfo.channelSuffix;
                messaging.BinaryMessenger binaryMessenger = errorInfo.messenger;
                PigeonCodec messageCodec = PigeonCodec.INSTANCE;
                pigeon.PigeonChannel pigeonChannel = new pigeon.PigeonChannel(binaryMessenger, channelName,
                    messageCodec, null,
                    2);
                List<Object> list = Collections.singletonList(errorMessage);
                pigeonChannel.send(new ArrayList(list),
                    new replies.ReplyHandler(replyCodec,
                        channelName, 4));
                break;
            }

            // Runs the wrapped task and always calls complete() afterwards. Thanks to the finally
            // block, complete() still runs when the task throws, and the exception then continues
            // to whoever runs this dispatcher.
            case 16: {
                tasks.GuardedRunnable guardedRunnable = (tasks.GuardedRunnable) this.value;
                Runnable wrappedTask = (Runnable) this.context;
                guardedRunnable.getClass();
                try {
                    wrappedTask.run();
                } finally {
                    guardedRunnable.complete();
                }
                break;
            }

            case 17: {
                MediaCodecRenderer renderer = (MediaCodecRenderer) this.value;
                FormatHolder formatHolder = (FormatHolder) this.context;
                // Stores in the renderer's readResult field the value that readSource returns for
                // this format holder and the renderer's buffer, passing 0 as the last argument.
                renderer.readResult.set(renderer.readSource(formatHolder, renderer.buffer, 0));
                break;
            }

            // Cases 18 and 19 finish a pending result that may be null. In that case nothing
            // happens, and the result reference is left in place either way.
            case 18: {
                PendingResultHolder resultHolder = (PendingResultHolder) this.value;
                Object metadata = this.context;
                PendingResult pendingResult = (PendingResult) resultHolder.pendingResult;
                if (pendingResult != null) {
                    pendingResult.success(metadata);
                }
                break;
            }

            case 19: {
                PendingResultHolder resultHolder = (PendingResultHolder) this.value;
                String errorMessage = (String) this.context;
                PendingResult pendingResult = (PendingResult) resultHolder.pendingResult;
                if (pendingResult != null) {
                    // Scanner failures always use the same error code, with the posted message as
                    // the detail and no details object.
                    pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                }
                break;
            }

            case 20: {
                Scanner scanner = (Scanner) this.value;
                List<?> barcodeList = (List<?>) this.context;
                // Delivers the barcode list once to the waiting sink and then clears it, so only
                // the first of several posted results reaches that sink. The field is cleared even
                // when it was already null.
                EventSink sink = scanner.pendingSink;
                if (sink != null) {
                    Pair namePair = new Pair("name", "barcode");
                    Pair dataPair =
                        new Pair("data", barcodeList);
                    // The event is a two-entry map: name is always "barcode", and data holds the
                    // posted list unchanged.
                    Map<?, ?> eventMap =
                        MapsKt.mapOf(new Pair[]{namePair, dataPair});
                    sink.success(eventMap);
                }
                scanner.pendingSink = null;
                break;
            }

            case 21: {
                Scanner scanner = (Scanner) this.value;
                String errorMessage = (String) this.context;
                // The error counterpart of case 20: it reports to the waiting sink, if there is
                // one, and clears it the same way, so a later result or error for the same request
                // is dropped.
                EventSink sink = scanner.pendingSink;
                if (sink != null) {
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                }
                scanner.pendingSink = null;
                break;
            }

            case 22: {
                EventSink sink = (EventSink) this.value;
                // Reports the started preview as one nested map. Width and height go under a
                // separate size map, and the other seven values sit at the top level.
                previews.PreviewInfo previewInfo = (previews.PreviewInfo) this.context;
                Pair texturePair = new Pair("textureId", previewInfo.textureId);
                Pair[] sizeArray = new Pair[2];
                sizeArray[0] = new Pair("width", previewInfo.width);
                sizeArray[1] = new Pair("height", previewInfo.height);
                Map<?, ?> sizeMap = MapsKt.mapOf(sizeArray);
                Pair sizePair = new Pair("size", sizeMap);
                Pair orientationPair =
                    new Pair("naturalDeviceOrientation", previewInfo.naturalDeviceOrientation);
                Pair rotationPair =
                    new Pair("handlesCropAndRotation", previewInfo.handlesCropAndRotation);
                Pair sensorPair =
                    new Pair("sensorOrientation", previewInfo.sensorOrientation);
                Pair torchPair =
                    new Pair("currentTorchState", previewInfo.currentTorchState);
                Pair cameraCountPair =
                    new Pair("numberOfCameras", previewInfo.numberOfCameras);
                Pair directionPair =
                    new Pair("cameraDirection", previewInfo.cameraDirection);
                // The array holds exactly eight entries, filled in order by the post-increment
                // index, so adding a key also requires growing the array.
                Pair[] eventArray = new Pair[8];
                int arrayStart = 0;
                eventArray[arrayStart++] = texturePair;
                eventArray[arrayStart++] = sizePair;
                eventArray[arrayStart++] = orientationPair;
                eventArray[arrayStart++] = rotationPair;
                eventArray[arrayStart++] = sensorPair;
                eventArray[arrayStart++] = torchPair;
                eventArray[arrayStart++] = cameraCountPair;
                eventArray[arrayStart++] = directionPair;
                Map<?, ?> eventMap = MapsKt.mapOf(eventArray);
                sink.success(eventMap);
                break;
            }

            case 23: {
                // Unlike the other cases, value holds the Exception and context holds the sink.
                Exception exception = (Exception) this.value;
                EventSink sink = (EventSink) this.context;
                String errorCode;
                String errorMessage;
                // The checks run in order and the first match wins. A null exception matches none
                // of them and is reported with the generic code and message.
                if (exception instanceof scanning.AlreadyStartedException) {
                    errorCode = "MOBILE_SCANNER_ALREADY_STARTED_ERROR";
                    errorMessage = "The scanner was already started.";
                } else if (exception instanceof scanning.CameraException) {
                    errorCode = "MOBILE_SCANNER_CAMERA_ERROR";
                    errorMessage = "An error occurred when opening the camera.";
                } else if (exception instanceof scanning.NoCameraException) {
                    errorCode = "MOBILE_SCANNER_NO_CAMERA_ERROR";
                    errorMessage = "No cameras available.";
                } else {
                    errorCode = "MOBILE_SCANNER_GENERIC_ERROR";
                    errorMessage = "An unknown error occurred.";
                }
                sink.error(errorCode, errorMessage, null);
                break;
            }

            case 24: {
                Consumer consumer = (Consumer) this.value;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.context;
                // Runs a deferred action against the listener on the thread that executes this
                // dispatcher.
                consumer.accept(listener);
                break;
            }

            case 25: {
                platformapi.TypefaceCallback typefaceCallback = (platformapi.TypefaceCallback) this.value;
                Typeface typeface = (Typeface) this.context;
                // Passes the loaded typeface to the receiver unchanged.
                typefaceCallback.onTypeface(typeface);
                break;
            }

            case 26: {
                sources.SourceWrapper sourceWrapper = (sources.SourceWrapper) this.value;
                ResultListener resultListener = (ResultListener) this.context;
                // Unwraps the source on this thread and passes the result to the listener.
                resultListener.onResult(sourceWrapper.unwrap());
                break;
            }

            case 27: {
                PigeonWrapper pigeonWrapper = (PigeonWrapper) this.value;
                samples.DataSample sample = (samples.DataSample) this.context;
                player.PlayerHolder playerHolder = pigeonWrapper.delegate;
                player.PlayerCore playerCore = playerHolder.player;
                // Wraps the sample in a SampleListener and sends it to the player's listeners
                // under event id 25.
                int eventId = 25;
                player.SampleListener sampleListener = new player.SampleListener(sample);
                playerCore.listeners.sendEvent(eventId, sampleListener);
                break;
            }

            case 28: {
                PigeonWrapper pigeonWrapper = (PigeonWrapper) this.value;
                sessions.SessionLock lock = (sessions.SessionLock) this.context;
                synchronized (lock) {
                }
                // Records event type 1020 against the analytics record of the current media
                // identity, then clears the frame data that the default branch stores.
                player.PlayerHolder playerHolder = pigeonWrapper.delegate;
                player.PlayerCore playerCore = playerHolder.player;
                eventlog.EventDispatcher eventDispatcher = playerCore.analytics;
                identities.MediaIdentity identity =
                    (identities.MediaIdentity) eventDispatcher.tracker.current;
                eventlog.EventRecord eventRecord = eventDispatcher.recordFor(identity);
                int eventType = 1020;
                // The task carries both the record and the lock that context passed in, together
                // with the code 12.
                scanning.EventTask eventTask = new scanning.EventTask(eventRecord, lock, 12);
                eventDispatcher.dispatch(eventRecord, eventType, eventTask);
                // Frame data is cleared only after the event is dispatched, so the event is sent
                // while the frame data is still set.
                playerCore.frameData = null;
                break;
            }

            default: {
                // Handles kind 29 as built by the three-argument constructor, and any other kind
                // without a case, by storing the frame data on the player and then dispatching
                // event type 1017 against the current analytics record.
                PigeonWrapper pigeonWrapper = (PigeonWrapper) this.value;
                player.FrameData frameData = (player.FrameData) this.context;
                player.PlayerHolder playerHolder = pigeonWrapper.delegate;
                player.PlayerCore playerCore = playerHolder.player;
                // The frame data is stored before the dispatch, so the event is sent with it
                // already set on the player. Case 28 is the branch that clears it again.
                playerCore.frameData = frameData;
                eventlog.EventDispatcher eventDispatcher = playerCore.analytics;
                int eventType = 1017;
                eventlog.EventAction eventAction = new eventlog.EventAction(11);
                eventDispatcher.dispatch(eventDispatcher.currentRecord(), eventType, eventAction);
                break;
            }
        }
    }

    /**
     * Builds a kind 29 task from a Pigeon wrapper and frame data. Kind 29 has no case of its own,
     * so run() handles it in the default branch.
     */
    public Dispatcher(PigeonWrapper pigeonWrapper, player.FrameData frameData, RequestCallback requestCallback) {
        this.kind = 29;
        this.value = pigeonWrapper;
        this.context = frameData;
    }

    /**
     * Builds a kind 1 task, which forwards the playback error event to the listener when run.
     */
    public Dispatcher(MediaMetricsListener listener, PlaybackErrorEvent event) {
        this.kind = 1;
        this.value = listener;
        this.context = event;
    }
}
