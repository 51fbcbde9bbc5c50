package pigeon;

import messaging.BinaryMessenger;

/** The messenger of a camera's event channels and the suffix that their names end with. */
public final class ErrorInfo {

    public final BinaryMessenger messenger;
    public final String channelSuffix;

    public ErrorInfo(BinaryMessenger messenger, String channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
