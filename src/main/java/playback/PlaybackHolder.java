package playback;

import controllers.UserHolder;

import holders.HandlerHolder;

/** Holds a playback controller together with the title and artist labels to apply. */
public final class PlaybackHolder {

    public final UserHolder controllerHolder;
    public final HandlerHolder labels;

    public PlaybackHolder(UserHolder controllerHolder, HandlerHolder labels) {
        this.controllerHolder = controllerHolder;
        this.labels = labels;
    }
}
