// Stand-in for okhttp's Response: hands on to okhttp3.Response.
package f;

import okhttp3.Response;

public class c0 {
    public final Response response;

    public c0(Response response) { this.response = response; }

    public c0 r() { return response.networkResponse() == null ? null : new c0(response.networkResponse()); }

    public int i() { return response.code(); }

    public d0 d() { return response.body() == null ? null : new d0(response.body()); }
}
