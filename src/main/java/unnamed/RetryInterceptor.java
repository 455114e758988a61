package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Tries a request again, up to twice more, when it fails on the network.
 */
public class RetryInterceptor implements Interceptor {

    /**
     * Attempts 0, 1 and 2: at most three tries in all.
     */
    private static final int MAX_RETRIES = 2;

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        for (int attempt = 0; ; attempt++) {
            try {
                // Only IOExceptions are retried. An HTTP error response comes back as is and is
                // not retried.
                return chain.proceed(request);
            } catch (IOException e) {
                // A cancelled call is never retried.
                if (attempt >= MAX_RETRIES || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }
}
