// Stand-in for okhttp's ConnectionSpec and its Builder: hands on to okhttp3.ConnectionSpec.
package f;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public class k {
    public static final k g = new k(ConnectionSpec.MODERN_TLS);
    public static final k h = new k(ConnectionSpec.CLEARTEXT);

    public final ConnectionSpec spec;

    public k(ConnectionSpec spec) { this.spec = spec; }

    public static class a_2 {
        public final ConnectionSpec.Builder builder;

        public a_2(k spec) { builder = new ConnectionSpec.Builder(spec.spec); }

        public void d(boolean supportsTlsExtensions) { builder.supportsTlsExtensions(supportsTlsExtensions); }

        public void f(TlsVersion... versions) { builder.tlsVersions(versions); }

        public void c(CipherSuite... suites) { builder.cipherSuites(suites); }

        public k a() { return new k(builder.build()); }
    }
}
