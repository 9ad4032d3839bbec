/*
 * Adds fixed and stored headers to every outgoing request and sends it. When the reply is 401 or
 * 410, it asks for a new token using the current one, stores it under "jwt" and resends the
 * request once. If the refresh fails, it posts a LogoutEvent and hands back the original failing
 * response. The stored "jwt" preference is the state shared with other requests.
 */
package app.network;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtilsKt;

import rs.pelveno.app.core.events.LogoutEvent;
import rs.pelveno.app.core.models.TokenModel;

public final class AuthInterceptor implements Interceptor {
    /**
     * Fixed when the interceptor is built; a later preference change is not picked up here.
     */
    public final String acceptLanguage;
    public final SharedPreferences sharedPreferences;

    public AuthInterceptor(String acceptLanguage, SharedPreferences sharedPreferences) {
        this.acceptLanguage = acceptLanguage;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPreferences");
        // Header setup and token refresh run one request at a time
        synchronized (AuthLocks.LOCK) {
            Request.Builder newRequest;
            if (chain.request() != null) {
                newRequest = chain.request().newBuilder();
                // header() replaces any same-named value already on the request, so caller-set
                // values for these headers are overwritten.
                newRequest.header("X-Country", "134");
                Intrinsics.checkNotNull(acceptLanguage);
                newRequest.header("Accept-Language", acceptLanguage);
                newRequest.header("Accept", "application/json");
            } else {
                newRequest = null;
            }
            String url = chain.request().url().toString();
            // The match is case-sensitive (ignoreCase false). A URL ending in
            // "/user/update-avatar" gets multipart/form-data; every other URL gets
            // application/json.
            if (StringsKt.contains(url, "update-avatar", false)) {
                if (newRequest != null) {
                    newRequest.header("Content-Type", "multipart/form-data");
                }
            } else if (newRequest != null) {
                newRequest.header("Content-Type", "application/json");
            }
            // A missing token becomes "", and the request then goes out with no Authorization
            // header.
            String jwtToken = sharedPreferences.getString("jwt", "");
            if (jwtToken == null) {
                jwtToken = "";
            }
            if (jwtToken.length() > 0) {
                if (newRequest != null) {
                    newRequest.header("Authorization", "Bearer " + jwtToken);
                }
                // Only the token's presence is logged, never its value.
                Log.i("tokenjwt", "token present");
            }
            Request request = newRequest != null ? newRequest.build() : null;
            Intrinsics.checkNotNull(request);
            Response response = chain.proceed(request);

            // Any other status, including 403 or 500, is returned unchanged without a refresh.
            if (response.code() == 410 || response.code() == 401) {
                // The refresh carries this request's token. Because the lock is still held,
                // requests queued behind this one read "jwt" only after the new token is stored.
                retrofit2.Response<TokenModel> tokenResponse = (retrofit2.Response<TokenModel>) new NewTokenRequest(jwtToken).fetch();
                // Any 2xx of the raw refresh response counts as success, so 200 and 204 both lead
                // to a retry.
                if (tokenResponse.raw().code() >= 200 && tokenResponse.raw().code() < 300) {
                    String token = tokenResponse.body() != null ? tokenResponse.body().getToken() : null;
                    // The token is saved before the retry so that later requests pick it up.
                    PrefsUtilsKt.putPreference(sharedPreferences, "jwt", token);
                    newRequest.removeHeader("Authorization");
                    newRequest.header("Authorization", "Bearer " + token);
                    // The first response must be closed before the call proceeds again.
                    // The retried response is returned without another status check, so a request
                    // is retried at most once.
                    response.close();
                    response = chain.proceed(newRequest.build());
                } else {
                    // The failed 401 or 410 response is still returned to the caller after the
                    // event is posted.
                    EventBus.getDefault().post(new LogoutEvent());
                }
            }
            return response;
        }
    }
}
