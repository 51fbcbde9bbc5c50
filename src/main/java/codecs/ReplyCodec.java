package codecs;

/** The codec side of a reply, of a given kind. */
public final class ReplyCodec {

    public final int kind;

    public ReplyCodec(int kind) {
        this.kind = kind;
    }
}
