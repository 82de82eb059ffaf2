// Stand-in for okhttp's Call: hands on to okhttp3.Call.
package f;

public class e {
    public final okhttp3.Call call;

    public e(okhttp3.Call call) { this.call = call; }

    public c0 i() throws java.io.IOException { return new c0(call.execute()); }
}
