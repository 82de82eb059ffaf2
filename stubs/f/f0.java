// Stand-in for okhttp's TlsVersion: three versions of okhttp3.TlsVersion.
package f;

import okhttp3.TlsVersion;

public class f0 {
    public static final TlsVersion TLS_1_2 = TlsVersion.TLS_1_2;
    public static final TlsVersion TLS_1_1 = TlsVersion.TLS_1_1;
    public static final TlsVersion TLS_1_0 = TlsVersion.TLS_1_0;
}
