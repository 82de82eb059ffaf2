// Stand-in for the media engine's MappingTrackSelector: the renderers' track groups it currently maps.
package c.d.a.a.n2;

import c.d.a.a.l2.v0;

public abstract class j {
    /**
     * Callers set this here; the library selector fills it when selecting tracks.
     */
    public a_2 currentMappedTrackInfo;

    public a_2 g() { return currentMappedTrackInfo; }

    public static class a_2 {
        public final int[] rendererTypes;
        public final v0[] trackGroups;

        public a_2(int[] rendererTypes, v0[] trackGroups) {
            this.rendererTypes = rendererTypes;
            this.trackGroups = trackGroups;
        }

        public int c() { return rendererTypes.length; }

        public int e(int rendererIndex) { return rendererTypes[rendererIndex]; }

        public v0 f(int rendererIndex) { return trackGroups[rendererIndex]; }
    }
}
