/*
 * Acts as a Dagger factory that yields SharedPreferences from a Context when kind is 0. For any
 * other kind it wraps a Retrofit instance in an AppServiceClient. The provider must supply the
 * type the kind expects, or the cast in get fails.
 */
package app.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.util.PrefsUtilsKt;

import retrofit2.Retrofit;

public final class ServiceProvider implements Factory {
    public final Provider provider;
    public final int kind;

    public ServiceProvider(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Context context = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                return PrefsUtilsKt.getSharedPreferences(context);
            default:
                Retrofit retrofit = (Retrofit) provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                return new AppServiceClient(retrofit);
        }
    }
}
