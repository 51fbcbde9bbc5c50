package pigeon;

import io.flutter.plugins.camera.PigeonCodec;

import messaging.BinaryMessenger;

import replies.ReplyHandler;

/** A named channel that sends messages, encoded by its codec, through a messenger. */
public final class PigeonChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final PigeonCodec codec;

    public PigeonChannel(BinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyHandler reply) {
        messenger.send(name, codec.encodeMessage(message), reply);
    }
}
