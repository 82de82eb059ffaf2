// Stand-in for the media engine's DefaultTrackSelector: keeps, per renderer, a disabled flag and the override of its track groups.
package c.d.a.a.n2;

import c.d.a.a.l2.v0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class f_2 extends j {
    public d_2 parameters = new d_2(null);

    public d_2 s() { return parameters; }

    public void K(e_2 builder) { parameters = new d_2(builder); }

    /** Parameters; overrides are keyed by renderer index and track groups. */
    public static class d_2 {
        public final Set<Integer> disabledRenderers = new HashSet<>();
        public final Map<List<Object>, f_3> overrides = new HashMap<>();

        public d_2(d_2 from) {
            if (from != null) {
                disabledRenderers.addAll(from.disabledRenderers);
                overrides.putAll(from.overrides);
            }
        }

        public e_2 q() { return new e_2(this); }

        public boolean s(int rendererIndex) { return disabledRenderers.contains(rendererIndex); }

        /**
         * Matches v0 by identity, since v0 has no equals; the library's TrackGroupArray compares
         * contents.
         */
        public f_3 t(int rendererIndex, v0 groups) { return overrides.get(Arrays.asList(rendererIndex, groups)); }
    }

    public static class e_2 extends d_2 {
        public e_2(d_2 from) { super(from); }

        public void e(int rendererIndex) { overrides.keySet().removeIf(key -> key.get(0).equals(rendererIndex)); }

        public void i(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
        }

        public void j(int rendererIndex, v0 groups, f_3 override) { overrides.put(Arrays.asList(rendererIndex, groups), override); }
    }

    public static class f_3 {
        public final int groupIndex;
        public final int[] tracks;

        public f_3(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            // Tracks are kept unsorted and uncopied; the library's SelectionOverride copies and
            // sorts them.
            this.tracks = tracks;
        }
    }
}
