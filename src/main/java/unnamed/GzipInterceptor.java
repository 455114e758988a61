/*
 * OkHttp interceptor that sets Accept-Encoding to gzip on each request. For successful responses
 * marked gzip-encoded, it inflates the body through GzipUtils into a UTF-8 string and swaps that
 * text in as a new body.
 */
package unnamed;

import android.text.TextUtils;

import com.gallalor.http.HttpConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GzipInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any Accept-Encoding value already on the request.
        request = request.newBuilder().header("Accept-Encoding", "gzip").build();
        Response response = chain.proceed(request);
        if (HttpConfig.isSuccessful(response) && response.body() != null) {
            String encoding = response.header("Content-Encoding");
            if ("gzip".equalsIgnoreCase(encoding)) {
                String respText = GzipUtils.uncompressToString(response.body().bytes(), "UTF-8");
                if (!TextUtils.isEmpty(respText)) {
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), respText);
                    // Content-Encoding is removed because the new body is plain text; keeping it
                    // would tell later readers to inflate it again.
                    response = response.newBuilder().body(responseBody).removeHeader("Content-Encoding").build();
                }
            }
        }
        return response;
    }
}
