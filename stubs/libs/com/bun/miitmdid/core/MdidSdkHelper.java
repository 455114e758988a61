// Stands in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: a plain
// stand-in for the device-identifier service. This device gives no identifier: InitSdk answers
// with an unsupported supplier (OAID "") and returns INIT_ERROR_DEVICE_NOSUPPORT.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /** Takes the app's certificate; there is nothing to check it against here. */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
