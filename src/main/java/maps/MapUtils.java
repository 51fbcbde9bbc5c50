package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.KeyValuePair;

/** Builds maps from key-value pairs. */
public final class MapUtils {

    private MapUtils() {
    }

    /** Returns a map holding the pairs in their given order. */
    public static Map<String, Object> mapOf(KeyValuePair[] pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
