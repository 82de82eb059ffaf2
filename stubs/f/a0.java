// Stand-in for okhttp's Request and its Builder: hands on to okhttp3.Request.
package f;

import okhttp3.Request;

public class a0 {
    public final Request request;

    public a0(Request request) { this.request = request; }

    public static class a_2 {
        public final Request.Builder builder = new Request.Builder();

        public void i(String url) { builder.url(url); }

        public void g(b0 body) { builder.post(body.body); }

        public void c() { builder.get(); }

        public void d(String name, String value) { builder.addHeader(name, value); }

        public a0 b() { return new a0(builder.build()); }
    }
}
