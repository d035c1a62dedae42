package com.dalvetia.dalvetia.api;

import android.content.Context;
import android.util.Log;

import c.ak;
import c.as;
import c.ay;
import c.ba;

import com.dalvetia.dalvetia.data.model.TokenPrefs;

import java.io.IOException;

public class AuthInterceptor implements ak {

    private Context context;
    public AuthInterceptor(Context context) {
        this.context = context;
    }
    /**
     * Every request is sent with "Bearer " plus the stored access token as its Authorization
     * header.
     */
    @Override
    public ay a(ak.a_2 chain) throws IOException {
        as request = chain.a();

        as authorizedRequest = request.f()
                .b("Authorization", "Bearer " + TokenPrefs.get(context).getAccessToken())
                .d();

        // Taken before the request is sent, so the logged time covers the whole round trip.
        final long start = System.nanoTime();
        Log.d("Api Log:request",String.format("Sending request %s on %s",
                authorizedRequest.a(), chain.b()));
        ay response = chain.a(authorizedRequest);
        final String raw = response.h().string();//读取后 response.h() 的内容已被消耗，下面用 raw 重新构建 body
        // A 401 logs the user out locally, but the response is still passed on to the caller.
        if (response.c() == 401) {
            TokenPrefs.get(context).logout();
        }
        long end = System.nanoTime();
        Log.d("Api Log:response",
                String.format("Received response for %s in %.1fms%n%s",
                        response.a().a(), (end - start) / 1e6d,
                        response.g()));
        // The body is rebuilt from raw, since the original was already read above.
        return response.i()
                .a(ba.create(response.h().contentType(), raw))
                .a();
    }
}
