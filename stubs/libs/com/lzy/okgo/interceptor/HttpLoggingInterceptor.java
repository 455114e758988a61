// Stands in for okgo's logging interceptor (com.lzy.okgo.interceptor), which no registry here
// serves: an OkHttp interceptor that logs each request and response through java.util.logging,
// under the tag as logger name and at the colour level, with headers and text bodies (the app's BODY level).
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Builds each log record in a StringBuilder: one for the request before chain.proceed and one for
 * the response after it, so a call that throws logs the request and an HTTP FAILED line, then
 * rethrows the same IOException.
 */
public class HttpLoggingInterceptor implements Interceptor {
    /**
     * OkGo's own enum also has NONE, BASIC and HEADERS, and its setPrintLevel stores the level,
     * with NONE by default, which logs nothing; here the level is ignored and every call is logged
     * with headers and text bodies.
     */
    public enum Level { BODY }

    /** Bodies longer than this are logged cut short. */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    /** BODY is the one level: headers and text bodies are logged. */
    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        appendHeaders(out, request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                out.append('\n').append(buffer.readString(StandardCharsets.UTF_8));
            } else {
                out.append("\n(").append(requestBody.contentLength()).append("-byte body)");
            }
        }
        log(out.append("\n--> END ").append(request.method()));

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(new StringBuilder("<-- HTTP FAILED: ").append(e));
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        appendHeaders(out, response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            if (isText(responseBody.contentType())) {
                out.append('\n').append(response.peekBody(MAX_BODY).string());
            } else {
                out.append("\n(binary body)");
            }
        }
        log(out.append("\n<-- END HTTP"));
        return response;
    }

    private static void appendHeaders(StringBuilder out, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private void log(CharSequence message) {
        logger.log(colorLevel, message.toString());
    }
}
