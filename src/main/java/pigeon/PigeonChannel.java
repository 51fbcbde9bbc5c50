package pigeon;

import io.flutter.plugins.camera.z_2;

import messaging.BinaryMessenger;

import replies.ReplyHandler;

/** A named channel that sends messages, encoded by its codec, through a messenger. */
public final class PigeonChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final z_2 codec;

    public PigeonChannel(BinaryMessenger messenger, String name, z_2 codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyHandler reply) {
        messenger.send(name, codec.encodeMessage(message), reply);
    }
}
