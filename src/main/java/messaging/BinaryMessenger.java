package messaging;

import java.nio.ByteBuffer;

import replies.ReplyHandler;

/** Sends encoded messages to the host over named channels; the host calls the reply handler back. */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message, ReplyHandler reply);
}
