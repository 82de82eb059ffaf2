// Stand-in for okhttp's CipherSuite: six TLS 1.2 suites of okhttp3.CipherSuite.
package f;

import okhttp3.CipherSuite;

public class h_2 {
    public static final CipherSuite n = CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256;
    public static final CipherSuite p = CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256;
    public static final CipherSuite i = CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384;
    public static final CipherSuite s = CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384;
    public static final CipherSuite j = CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256;
    public static final CipherSuite k = CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256;
}
