/*
 * Runs one HTTP GET or POST off the main thread with OkHttp and reports the outcome to a
 * RequestCallback. onPreExecute shows the progress view and calls onRequestStart. doInBackground
 * asks the callback for the body and headers, runs the call, and passes a non-empty body to
 * onResponse while still on the worker thread. The outcome is recorded in the resultCode and
 * errorMessage fields. onPostExecute then hides the progress view and calls onSuccess or onError
 * on the main thread.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ui.util.AppLog;

import fyahrebrands.purple.opvod.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class HttpRequestTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final RequestCallback callback;
    public final String url;
    public final int requestType;
    public final View progressView;
    /**
     * Set to 1 only after onResponse gets a non-empty body; every failure sets 0. When the URL
     * guard skips the request it stays at its default 0 with errorMessage "", so the caller gets
     * onError("").
     */
    public int resultCode;
    public String errorMessage = "";
    /**
     * onPostExecute delivers results only while this reference still resolves.
     */
    public WeakReference<Context> contextRef;
    public RequestBody requestBody;
    public HashMap<String, String> headers;

    public HttpRequestTask(Context context, int requestType, String url, View progressView, RequestCallback callback) {
        this.context = context;
        this.requestType = requestType;
        this.url = url;
        this.progressView = progressView;
        this.callback = callback;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Integer doInBackground(Void... params) {
        if ((url != null) && (requestType != -1) && url.contains("http")) {
            // Both callback getters run on the worker thread, not the main thread.
            if (callback != null) {
                requestBody = callback.getRequestBody();
            }
            if (callback != null) {
                headers = callback.getHeaders();
            }
            Request.Builder builder = new Request.Builder();
            builder.url(url);

            // Request type 11111 sends the request body
            if (requestType == 11111) {
                builder.post(requestBody);
            } else {
                // Every requestType other than 11111 (and -1, rejected above) becomes a GET.
                builder.get();
            }

            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // OkHttp's addHeader does not accept null values, so those entries are
                    // dropped.
                    if (value != null) {
                        builder.addHeader(key, value);
                    }
                }
            }

            final Request request = builder.build();
            List<ConnectionSpec> specs = new ArrayList<>();

            ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            specBuilder.supportsTlsExtensions(true);
            specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
            specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256);
            specs.add(specBuilder.build());
            specs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Hands the check to the platform default verifier, so hostnames are judged
                    // the same way as with HttpsURLConnection.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            clientBuilder.connectionSpecs(specs);

            // A host that cannot be reached fails after 5 seconds, but a slow body may take up to
            // 3 minutes each way.
            clientBuilder.connectTimeout(5, TimeUnit.SECONDS);
            clientBuilder.readTimeout(3, TimeUnit.MINUTES);
            clientBuilder.writeTimeout(3, TimeUnit.MINUTES);

            OkHttpClient client = clientBuilder.build();

            Response response;
            try {
                response = client.newCall(request).execute();

                // The status comes from networkResponse; if it or the body is null, the request
                // counts as an unknown error.
                if ((response.networkResponse() != null) && (response.body() != null)) {
                    int status = response.networkResponse().code();
                    AppLog.log("response_status", String.valueOf(status));
                    // A 401 body is passed to the callback just like a 200 body. Any other status
                    // closes the body and reports an internal server error.
                    if ((status == 200) || (status == 401)) {
                        String res = response.body().string();
                        // An empty body counts as an unknown error and onResponse is not called.
                        if (!res.equalsIgnoreCase("")) {
                            AppLog.log("response_res", res);
                            if (callback != null) {
                                // resultCode is set after onResponse returns; if onResponse
                                // throws, the catch below sets it to 0.
                                callback.onResponse(res);
                                resultCode = 1;
                            } else {
                                resultCode = 0;
                                errorMessage = context.getString(R.string.str_error_internal_server_error);
                            }
                        } else {
                            resultCode = 0;
                            errorMessage = context.getString(R.string.str_error_unknown);
                        }
                    } else {
                        response.body().close();
                        resultCode = 0;
                        errorMessage = context.getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    resultCode = 0;
                    errorMessage = context.getString(R.string.str_error_unknown);
                }
            } catch (Exception e) {
                resultCode = 0;
                e.printStackTrace();
                AppLog.log("response_eeeee", String.valueOf(e));
                errorMessage = context.getString(R.string.str_error_internal_server_error);
            }
        }
        // Always returns -1. onPostExecute reads the resultCode field rather than this value.
        return (-1);
    }

    @Override
    public void onPostExecute(Integer resultCode) {
        super.onPostExecute(resultCode);
        // If the context reference has cleared, nothing runs: the progress view stays visible and
        // no callback fires.
        if (contextRef.get() != null) {

            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

            if (callback != null) {
                if (this.resultCode == 1) {
                    callback.onSuccess();
                } else if (this.resultCode == 0) {
                    callback.onError(errorMessage);
                } else {
                    errorMessage = context.getString(R.string.str_error_unknown);
                    callback.onError(errorMessage);
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (callback != null) {
            callback.onRequestStart();
        }
    }

    /**
     * Call order: onRequestStart on the main thread, then getRequestBody and getHeaders, then
     * onResponse on the worker thread, then onSuccess or onError back on the main thread.
     */
    public interface RequestCallback {
        void onRequestStart();

        HashMap<String, String> getHeaders();

        void onSuccess();

        void onResponse(String response);

        void onError(String error);

        RequestBody getRequestBody();
    }

}
