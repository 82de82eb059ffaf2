// Stand-in for okhttp's ResponseBody: hands on to okhttp3.ResponseBody.
package f;

public class d0 {
    public final okhttp3.ResponseBody body;

    public d0(okhttp3.ResponseBody body) { this.body = body; }

    public String q() throws java.io.IOException { return body.string(); }

    public void close() { body.close(); }
}
