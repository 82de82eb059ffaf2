// Stand-in for okhttp's OkHttpClient and its Builder: hands on to okhttp3.OkHttpClient.
package f;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

public class x {
    public final OkHttpClient client;

    public x(OkHttpClient client) { this.client = client; }

    public e a(a0 request) { return new e(client.newCall(request.request)); }

    public static class b_2 {
        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public void d(HostnameVerifier verifier) { builder.hostnameVerifier(verifier); }

        public void c(List<k> specs) { builder.connectionSpecs(specs.stream().map(k -> k.spec).collect(Collectors.toList())); }

        public void b(long timeout, TimeUnit unit) { builder.connectTimeout(timeout, unit); }

        public void e(long timeout, TimeUnit unit) { builder.readTimeout(timeout, unit); }

        public void f(long timeout, TimeUnit unit) { builder.writeTimeout(timeout, unit); }

        public x a() { return new x(builder.build()); }
    }
}
