/* Stand-in for media3's AudioRendererEventListener (not served here). */
package androidx.media3.exoplayer.audio;

import androidx.media3.exoplayer.CodecParameters;

/** Listens to events of an audio renderer. */
public interface AudioRendererEventListener {

    void onAudioCodecParametersChanged(CodecParameters codecParameters);

    void onAudioError(String error);

    /** Hands audio renderer events on to a listener. */
    final class EventDispatcher {

        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
