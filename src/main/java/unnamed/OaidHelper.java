package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.InputStream;

/**
 * Reads the device's OAID through the MSA SDK, whose certificate ships in assets as
 * "<package>.cert.pem". Exactly one of the callback's methods is called per init that reaches the SDK.
 */
public class OaidHelper implements IIdentifierListener {

    public interface OaidCallback {
        void onFail();

        void onSuccess(String oaid);
    }

    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * @param isLogOn turns the SDK's own logging on
     */
    public void init(Context context, boolean isLogOn) {
        // The certificate must be set before InitSdk. A missing asset passes "", and then the SDK
        // decides what happens.
        MdidSdkHelper.InitCert(context, readAsset(context, context.getPackageName() + ".cert.pem"));
        MdidSdkHelper.InitSdk(context, isLogOn, this);
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // A supplier that is null, reports no support, or gives an empty OAID all count as
        // failure.
        String oaid = supplier == null ? null : supplier.getOAID();
        if (supplier == null || !supplier.isSupported() || TextUtils.isEmpty(oaid)) {
            callback.onFail();
        } else {
            callback.onSuccess(oaid);
        }
    }

    /**
     * The asset's text, or "" when it is missing.
     */
    public static String readAsset(Context context, String name) {
        try {
            // StreamUtils closes the stream.
            InputStream input = context.getAssets().open(name);
            String text = StreamUtils.readString(input);
            return text == null ? "" : text;
        } catch (Exception e) {
            return "";
        }
    }
}
