package helpers;

import java.util.Arrays;
import java.util.List;

/** Fixed-size lists over the given arrays, as the key and status-code tables build them. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }
}
