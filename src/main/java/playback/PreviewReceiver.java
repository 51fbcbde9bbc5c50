package playback;

import android.graphics.Bitmap;

/** Receives preview bitmaps. */
public interface PreviewReceiver {

    void onBitmap(Bitmap bitmap);
}
