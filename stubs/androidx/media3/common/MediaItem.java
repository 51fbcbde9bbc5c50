/* Stand-in for media3's MediaItem (not served here): only its clipping configuration. */
package androidx.media3.common;

/** A media item with its clipping configuration. */
public final class MediaItem {

    public final ClippingConfiguration clippingConfiguration;

    public MediaItem(ClippingConfiguration clippingConfiguration) {
        this.clippingConfiguration = clippingConfiguration;
    }

    /** Returns a builder holding this item's values. */
    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.clippingConfiguration = clippingConfiguration.buildUpon();
        return builder;
    }

    /** Builds media items. */
    public static final class Builder {

        public ClippingConfiguration.Builder clippingConfiguration = new ClippingConfiguration.Builder();

        public MediaItem build() {
            return new MediaItem(new ClippingConfiguration(clippingConfiguration));
        }
    }

    /** The part of the media that plays. */
    public static final class ClippingConfiguration {

        public final long startMs;
        public final long startPositionMs;
        public final long endPositionMs;

        public ClippingConfiguration(Builder builder) {
            this.startMs = builder.startMs;
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
        }

        /** Returns a builder holding this configuration's values. */
        public Builder buildUpon() {
            Builder builder = new Builder();
            builder.startMs = startMs;
            builder.startPositionMs = startPositionMs;
            builder.endPositionMs = endPositionMs;
            return builder;
        }

        /** Builds clipping configurations. */
        public static final class Builder {

            public long startMs;
            public long startPositionMs;
            public long endPositionMs;
        }
    }
}
