package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import json.JsonMapper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rxadapter.RxCallAdapterFactory;

import rxcore.Scheduler;

import rxschedulers.IoScheduler;

import app.base.ContextView;
import app.base.ViewContract;

import java.util.concurrent.TimeUnit;

/**
 * Dagger factory whose kind picks the binding. 0 yields a Context from a ViewContract, and any
 * other value builds the Retrofit instance, so the wrapped provider must supply the matching input
 * type.
 */
public final class ApiClientProvider implements Factory {
    public final Provider provider;
    public final int kind;

    public ApiClientProvider(Factory provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * A ContextView supplies its own context, and other views fall back to their host activity.
     * Null is rejected because the binding is non-nullable.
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

    @Override
    public final Object get() {
        // kind selects which binding this factory provides
        switch (kind) {
            case 0:
                return provideContext((ViewContract) provider.get());
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) provider.get();
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builder = new OkHttpClient.Builder(client);
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.connectTimeout = Util.checkDuration(unit);
                builder.readTimeout = Util.checkDuration(unit);
                builder.writeTimeout = Util.checkDuration(unit);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl();
                Gson gson = JsonMapper.create();
                GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                retrofitBuilder.converterFactories.add(converterFactory);
                Scheduler scheduler = IoScheduler.instance;
                // Fails before the call adapter is registered if the shared IO scheduler is unset.
                if (scheduler == null)
                    throw new NullPointerException("scheduler == null");

                RxCallAdapterFactory callAdapterFactory = new RxCallAdapterFactory(scheduler);
                retrofitBuilder.callAdapterFactories.add(callAdapterFactory);
                // Read once when the client is built, defaulting to "ro". Later changes to the
                // stored preference do not reach this client.
                String acceptLanguage = sharedPreferences.getString("acceptLanguage", "ro");

                AuthInterceptor authInterceptor = new AuthInterceptor(acceptLanguage, sharedPreferences);

                // With maxRequests at 1 the client runs a single call at a time and queues the
                // rest. promoteAndExecute applies the new limit to anything already queued.
                Dispatcher dispatcher = new Dispatcher();
                synchronized (dispatcher) {
                    dispatcher.maxRequests = 1;
                    Unit unit2 = Unit.INSTANCE;
                }
                dispatcher.promoteAndExecute();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.level = 4;
                // The logger is a network interceptor, so it runs after the application-level
                // AuthInterceptor and sees the Authorization header. Redaction keeps the token out
                // of the logs.
                loggingInterceptor.redactHeader("Authorization");
                builder.networkInterceptors.add(loggingInterceptor);
                builder.interceptors.add(authInterceptor);
                builder.dispatcher = dispatcher;
                retrofitBuilder.callFactory = new OkHttpClient(builder);
                return retrofitBuilder.build();
        }
    }
}
