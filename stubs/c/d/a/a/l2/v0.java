// Stand-in for the media engine's TrackGroupArray: track groups, each a list of track labels.
package c.d.a.a.l2;

public class v0 {
    public final String[][] groups;
    public final int b;

    public v0(String[][] groups) {
        this.groups = groups;
        b = groups.length;
    }
}
