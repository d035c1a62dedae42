/*
 * Application subclass that stores itself as a process-wide instance in onCreate and builds one
 * Retrofit ApiService on first request, returning that same object afterwards. Every request goes
 * through an OkHttp client with an auth interceptor. Gson converts bodies, and the RxJava call
 * adapter lets service methods return Observables.
 */
package com.dalvetia.dalvetia.app;

import android.app.Application;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.api.AuthInterceptor;
import com.facebook.drawee.backends.pipeline.Fresco;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: initialises Fresco and builds the REST client against the base-URL setting
 * (R.string.api_base_url, or the system property "dalvetia.api.base_url" when it is set).
 */
public class DalvetiaHubApp extends Application {

    public static final String BASE_URL_PROPERTY = "dalvetia.api.base_url";

    private static DalvetiaHubApp instance;

    private ApiService apiService;

    public static DalvetiaHubApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        Fresco.initialize(this);
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot both see null and build
     * two clients.
     */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor(this))
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, getString(R.string.api_base_url)))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
