package com.gallalor.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gallalor.common.app.App;

/**
 * The app's server. A setting: the JVM system property {@code api.base.url} (runs and tests on this
 * machine set it), else the manifest meta-data {@code API_BASE_URL}.
 */
public final class ApiConfig {

    public static final String PROPERTY = "api.base.url";

    private ApiConfig() {
    }

    /** The base URL, ending in "/". */
    public static String getBaseUrl() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) {
            // App.instance must be set by now. Any failure in the lookup gives an empty string.
            url = fromManifest(App.instance);
        }
        // Example: "api/v1" becomes "api/v1/", while a value already ending in "/" is kept.
        return url.endsWith("/") ? url : url + "/";
    }

    private static String fromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Read as Object because a meta-data value may be stored as a type other than string.
            Object url = info.metaData == null ? null : info.metaData.get("API_BASE_URL");
            return url == null ? "" : url.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
