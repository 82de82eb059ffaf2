// Stand-in for okhttp's RequestBody: a text body, handed on to okhttp3.RequestBody.
package f;

public class b0 {
    public final okhttp3.RequestBody body;

    public b0(String content) { body = okhttp3.RequestBody.create(content, null); }
}
