/*
 * Acts as a Dagger factory that yields one of two objects depending on kind. For kind 0 it turns a
 * view into a Context. For any other kind it builds a new Retrofit instance on each call. That
 * instance's OkHttp client gets timeouts, an auth interceptor fed from SharedPreferences, a
 * body-level logging interceptor and a one-request dispatcher. Retrofit itself gets the resource
 * base URL, a Moshi converter and an RxJava2 adapter bound to the IO scheduler.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.upgroup.upfit.R;

import dagger.internal.Factory;

import javax.inject.Provider;

import json.JsonMapper;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.base.ContextView;
import app.base.ViewContract;

import rs.pelveno.app.core.MainApplication;

import java.util.concurrent.TimeUnit;

public final class ApiClientProvider implements Factory {
    /** Connect, read and write timeout of the app's client. */
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Its result is cast to ViewContract when kind is 0 and to SharedPreferences otherwise, so a
     * provider of the wrong type makes get throw ClassCastException.
     */
    public final Provider provider;
    public final int kind;

    /**
     * Accepts a Factory, which Dagger defines as a Provider, so it can be stored in the Provider
     * field.
     */
    public ApiClientProvider(Factory provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * A ContextView supplies its own context; any other view falls back to its host activity. A
     * null from either path throws instead of being returned, so callers never receive null.
     */
    public static Context provideContext(ViewContract baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Context context = baseView instanceof ContextView
                ? ((ContextView) baseView).getContext()
                : baseView.getHostActivity();
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /** The server's address: the string resource base_url (the setting that points the app at its server). */
    public static String provideBaseUrl() {
        return MainApplication.getInstance().getString(R.string.base_url);
    }

    @Override
    public final Object get() {
        // kind selects which binding this factory provides
        switch (kind) {
            // Only 0 is special: kinds 1, 2 or -1 all reach the default branch and build a
            // Retrofit instance.
            case 0:
                return provideContext((ViewContract) provider.get());
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) provider.get();
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                OkHttpClient client = new OkHttpClient();
                // The builder starts from a default client's settings; each get call builds its
                // own client rather than sharing one.
                OkHttpClient.Builder builder = new OkHttpClient.Builder(client);
                builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(provideBaseUrl());
                retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(JsonMapper.instance()));
                Scheduler scheduler = Schedulers.io();
                if (scheduler == null)
                    throw new NullPointerException("scheduler == null");

                // Calls made through this adapter are subscribed on the IO scheduler, so
                // subscribers do not block the calling thread on network work.
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
                // Falls back to "ro" when no language is stored. The value is read once here, so a
                // later change reaches only clients built afterwards.
                String acceptLanguage = sharedPreferences.getString("acceptLanguage", "ro");

                AuthInterceptor authInterceptor = new AuthInterceptor(acceptLanguage, sharedPreferences);

                Dispatcher dispatcher = new Dispatcher();
                // Caps this client's concurrently running enqueued calls at one; further enqueued
                // calls wait in the dispatcher's queue.
                dispatcher.setMaxRequests(1);
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.redactHeader("Authorization");
                // OkHttp runs application interceptors before network interceptors whatever the
                // add order. The logger therefore sees the Authorization header the auth
                // interceptor sets, which is why that header is redacted.
                builder.addNetworkInterceptor(loggingInterceptor);
                builder.addInterceptor(authInterceptor);
                builder.dispatcher(dispatcher);
                retrofitBuilder.client(builder.build());
                return retrofitBuilder.build();
        }
    }
}
