package app.ui.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ui.util.AppLog;

import f.a0;
import f.b0;
import f.c0;
import f.f0;
import f.h_2;
import f.k;
import f.x;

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

public class HttpRequestTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final RequestCallback callback;
    public final String url;
    public final int requestType;
    public final View progressView;
    public int resultCode;
    public String errorMessage = "";
    public WeakReference<Context> contextRef;
    public b0 requestBody;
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
            if (callback != null) {
                requestBody = callback.getRequestBody();
            }
            if (callback != null) {
                headers = callback.getHeaders();
            }
            a0.a_2 builder = new a0.a_2();
            builder.i(url);

            // Request type 11111 sends the request body
            if (requestType == 11111) {
                builder.g(requestBody);
            } else {
                builder.c();
            }

            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    if (value != null) {
                        builder.d(key, value);
                    }
                }
            }

            final a0 request = builder.b();
            List<k> specs = new ArrayList<>();

            k.a_2 specBuilder = new k.a_2(k.g);
            specBuilder.d(true);
            specBuilder.f(f0.TLS_1_2, f0.TLS_1_1, f0.TLS_1_0);
            specBuilder.c(h_2.n, h_2.p, h_2.i, h_2.s, h_2.j, h_2.k);
            k cs = specBuilder.a();
            specs.add(cs);
            specs.addAll(Arrays.asList(k.g, k.h));

            x.b_2 clientb = new x.b_2();
            clientb.d(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            clientb.c(specs);

            clientb.b(5, TimeUnit.SECONDS);
            clientb.e(3, TimeUnit.MINUTES);
            clientb.f(3, TimeUnit.MINUTES);

            x client = clientb.a();

            c0 response;
            try {
                response = client.a(request).i();

                if ((response.r() != null) && (response.d() != null)) {
                    int status = response.r().i();
                    AppLog.log("response_status", String.valueOf(status));
                    if ((status == 200) || (status == 401)) {
                        String res = response.d().q();
                        if (!res.equalsIgnoreCase("")) {
                            AppLog.log("response_res", res);
                            if (callback != null) {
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
                        response.d().close();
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
        return (-1);
    }

    @Override
    public void onPostExecute(Integer resultCode) {
        super.onPostExecute(resultCode);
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

    public interface RequestCallback {
        void onRequestStart();

        HashMap<String, String> getHeaders();

        void onSuccess();

        void onResponse(String response);

        void onError(String error);

        b0 getRequestBody();
    }

}
