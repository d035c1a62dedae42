/*
 * OkHttp interceptor that stamps each outgoing request with a Bearer token from TokenPrefs and
 * logs the request and its timing. On a 401 it logs the user out, yet still hands that 401
 * response back to the caller.
 */
package com.dalvetia.dalvetia.api;

import android.content.Context;
import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.dalvetia.dalvetia.data.model.TokenPrefs;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    private Context context;
    public AuthInterceptor(Context context) {
        this.context = context;
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // header() replaces any Authorization already on the request. The token is read on every
        // call, so one saved after login applies to the next request.
        Request authorizedRequest = request.newBuilder()
                .header("Authorization", "Bearer " + TokenPrefs.get(context).getAccessToken())
                .build();

        final long start = System.nanoTime();
        Log.d("Api Log:request",String.format("Sending request %s on %s",
                authorizedRequest.url(), chain.connection()));
        Response response = chain.proceed(authorizedRequest);
        final String raw = response.body().string();//读取后 response.body() 的内容已被消耗，下面用 raw 重新构建 body
        if (response.code() == 401) {
            TokenPrefs.get(context).logout();
        }
        // The elapsed time covers sending the request and reading the whole body; for example,
        // 123456789 ns is logged as 123.5ms.
        long end = System.nanoTime();
        Log.d("Api Log:response",
                String.format("Received response for %s in %.1fms%n%s",
                        response.request().url(), (end - start) / 1e6d,
                        response.headers()));
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), raw))
                .build();
    }
}
