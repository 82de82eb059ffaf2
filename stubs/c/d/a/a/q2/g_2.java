// Stand-in for the media engine's Assertions.
package c.d.a.a.q2;

import java.util.Objects;

public class g_2 {
    public static <T> T e(T reference) {
        return Objects.requireNonNull(reference);
    }
}
