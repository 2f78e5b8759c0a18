/*
 * Adds the app's User-Agent header to each request passing through this OkHttp interceptor,
 * reading the value from ApiSettings on every call.
 */
package jp.co.jalmevel.emtgapp.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import settings.ApiSettings;

/**
 * Sends the app's user agent with the image requests of Glide.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgent = ApiSettings.instance.userAgent;
        // With no agent set, or an empty one, the request goes out unchanged.
        if (userAgent != null && !userAgent.isEmpty()) {
            request = request.newBuilder().header("User-Agent", userAgent).build();
        }
        return chain.proceed(request);
    }
}
