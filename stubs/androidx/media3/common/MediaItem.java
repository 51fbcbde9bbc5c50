/* Stand-in for media3's MediaItem (not served here): only its clipping configuration. */
package androidx.media3.common;

/** A media item with its clipping configuration. */
public final class MediaItem {

    public final ClippingConfiguration e;

    public MediaItem(ClippingConfiguration e) {
        this.e = e;
    }

    /** Returns a builder holding this item's values. */
    public Builder a() {
        Builder builder = new Builder();
        builder.d = e.a();
        return builder;
    }

    /** Builds media items. */
    public static final class Builder {

        public ClippingConfiguration.Builder d = new ClippingConfiguration.Builder();

        public MediaItem a() {
            return new MediaItem(new ClippingConfiguration(d));
        }
    }

    /** The part of the media that plays. */
    public static final class ClippingConfiguration {

        public final long a;
        public final long b;
        public final long d;

        public ClippingConfiguration(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.d = builder.d;
        }

        /** Returns a builder holding this configuration's values. */
        public Builder a() {
            Builder builder = new Builder();
            builder.a = a;
            builder.b = b;
            builder.d = d;
            return builder;
        }

        /** Builds clipping configurations. */
        public static final class Builder {

            public long a;
            public long b;
            public long d;
        }
    }
}
