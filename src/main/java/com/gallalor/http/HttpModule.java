/*
 * Stores the app-wide settings that HttpConfig reads when it first builds its client: the
 * application context, the base URL and the logging flag.
 */
package com.gallalor.http;

import android.content.Context;
import android.util.Log;

import unnamed.RequestParams;

/**
 * 功能：Http模块基础配置
 */
public class HttpModule {

    private static Context appContext;

    private static boolean loggingEnabled = true;

    private static String baseUrl;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context, String baseUrl,
                            boolean isLoggingEnabled, String authToken, RequestParams cachedRequestParams){
        long start = System.currentTimeMillis();
        // The context is kept from the first call only; later calls still overwrite baseUrl and
        // the logging flag.
        if(appContext==null){
            appContext = context.getApplicationContext();
        }
        HttpModule.baseUrl = baseUrl;
        loggingEnabled = isLoggingEnabled;
        // Runs after the fields are set, so if this call creates the HttpConfig singleton, the
        // singleton sees the new values.
        HttpConfig.getInstance().setAuth(authToken,cachedRequestParams);
        Log.e("HttpModule","HttpModule init spend ="+(System.currentTimeMillis()-start));
    }

    public static String getBaseUrl() {
        return baseUrl;
    }


    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
