package camerasupport;

/** A capture with the camera that it belongs to. */
public final class CaptureHolder {

    public final CameraHolder cameraHolder;

    public CaptureHolder(CameraHolder cameraHolder) {
        this.cameraHolder = cameraHolder;
    }
}
