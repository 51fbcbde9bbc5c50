package identities;

/** Identifies a media item for analytics. */
public final class MediaIdentity {
}
