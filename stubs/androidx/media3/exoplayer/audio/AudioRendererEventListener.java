/* Stand-in for media3's AudioRendererEventListener (not served here). */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.CodecParameters;

/** Listens to events of an audio renderer. */
public interface AudioRendererEventListener {

    void l(CodecParameters codecParameters);

    void h(String error);

    /** Hands audio renderer events on to a listener. */
    final class EventDispatcher {

        public final AudioRendererEventListener b;

        public EventDispatcher(AudioRendererEventListener b) {
            this.b = b;
        }
    }
}
