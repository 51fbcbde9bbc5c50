package lists;

/** The play order shared by the sequences of a playlist, for one item type. */
public final class ShuffleSequence {

    public final Integer itemType;

    public ShuffleSequence(Integer itemType) {
        this.itemType = itemType;
    }
}
