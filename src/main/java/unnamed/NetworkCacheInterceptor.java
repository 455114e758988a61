package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor for the client's disk cache: an answer that says nothing about caching is
 * kept for a minute (OkHttp caches GET answers only).
 */
public class NetworkCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // An answer that sets its own caching rules is passed through untouched.
        if (response.header("Cache-Control") != null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=60").build();
    }
}
