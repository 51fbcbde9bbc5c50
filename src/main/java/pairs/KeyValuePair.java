package pairs;

/** One key and its value, an entry of a map built by MapUtils. */
public final class KeyValuePair {

    public final String key;
    public final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
