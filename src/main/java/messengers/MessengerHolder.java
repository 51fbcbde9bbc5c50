package messengers;

import messaging.BinaryMessenger;

/** Holds the messenger to the host. */
public final class MessengerHolder {

    public final BinaryMessenger messenger;

    public MessengerHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
