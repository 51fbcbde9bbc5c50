package exposure;

/** The exposure lock feature of a camera. */
public final class ExposureLockHolder {

    public final ExposureLock lock;

    public ExposureLockHolder(ExposureLock lock) {
        this.lock = lock;
    }
}
