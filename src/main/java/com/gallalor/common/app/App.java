/*
 * Sets up the application process. onCreate stores itself in the static instance, configures the
 * HTTP client, loads a native library and initialises MMKV storage. It then reads the channel,
 * starts the router and starts the app-state check. OAID lookup and Umeng only start through
 * initMainProcess: at once when the stored KEY_SHOW_GUIDE flag is false, or later when a caller
 * invokes it. Until then Umeng is marked as not agreed. The OAID callbacks set oaidCallbackDone
 * and post a sticky OaidEvent, so subscribers that register later still learn the lookup finished.
 */
package com.gallalor.common.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.gallalor.common.ApiConfig;
import com.gallalor.common.model.AndroidAppViewModel;
import com.gallalor.common.event.OaidEvent;
import com.gallalor.http.HttpModule;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import com.gallalor.common.AppConstants;
import unnamed.CertUtils;
import unnamed.ChannelHelper;
import unnamed.KeyValueStore;
import unnamed.OaidHelper;
import unnamed.RouterHelper;
import unnamed.RequestParams;
import unnamed.UmengSdk;

public class App extends Application {

    public static App instance;
    protected boolean debug;
    private boolean oaidCallbackDone;
    protected String oaid;
    protected String umengChannel;
    protected String logTag = "ExbApp";
    protected int status;
    protected long startTime;
    protected long lastTime;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so later steps, and the OAID callback that reads instance, can reach the
        // application.
        instance = this;
        // Must be set before initHttp and initSdks, which read it for the HTTP debug mode and for
        // router logging.
        debug = false;
        initHttp();
        // Any Throwable from the load, such as a missing library, is swallowed so startup
        // continues.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Throwable e) {
        }
        initMmkv();

        loadChannel();
        initSdks();
        // AppEnterActivity waits for the review state, so the check starts with the process.
        AndroidAppViewModel.INSTANCE.checkAppState();

        // Defaults to true, so on a first launch with no stored value the main-process setup is
        // put off.
        boolean showGuide = KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true);
        if (!showGuide) {
            initMainProcess();
        } else {
            UmengSdk.setAgreed(false);
        }
    }

    private void initMmkv() {
        MMKV.initialize(this);
    }

    private void initHttp() {
        // Holds the key pair and algorithm for requests, with "f" and "n" as the names of the sign
        // and nonce parameters.
        RequestParams signConfig = new RequestParams();
        signConfig.setPrivateKey("YOUR_RSA_PRIVATE_KEY");
        signConfig.setPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA058j0OyJkBjJCWY0LJ88T9qp7ZISZRYOwNFRLzJqdPDpSnPWSDGr7xScMbXzBE3Swh6Y2zNKGgizFZnYhXXYfrcjnUUGW+nJnlyDFxXULPhnWXXctZynV+9cdIkx8xFbJdEQO4aMJrqphoWgyDHOuUy4Eu7jsidr03KHyrhGbuU0mrM2SWJklsjaYbk4Vw1GWCtU9tDk5Ni8UVvi7KP9WYzfdKpsmsj8XPVvEUw+9xkD7Q/tELOLcB2ADt0OmvM31UA7Dz/XCJ8yuvMaSDMac3mTtBLC6U6033+SpMnM9K+n5bRfOfO2LFvQNM7A9t5abMSalAwQ+Pkjj+bk4nmyQwIDAQAB");
        signConfig.setAlgorithm(AppConstants.ALGORITHM);
        signConfig.setSignParam("f");
        signConfig.setNonceParam("n");
        HttpModule.init(getApplicationContext(), ApiConfig.getBaseUrl(), debug, "YOUR_APP_ID", signConfig);
    }

    private void loadChannel() {
        umengChannel = ChannelHelper.getInstance().getChannel();
    }

    private void initOaid() {
        // The lookup runs only on API 28 and above. On older devices no callback fires,
        // oaidCallbackDone stays false and no OaidEvent is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            OaidHelper helper = new OaidHelper(new OaidHelper.OaidCallback() {
                @Override
                public void onFail() {
                    // oaid获取失败
                    if (! oaidCallbackDone) {
                        oaidCallbackDone = true;
                        Log.e(logTag, "获取oaid失败");
                        EventBus.getDefault().postSticky(new OaidEvent());
                    }
                }

                @Override
                public void onSuccess(String oaid) {
                    // Stores the OAID on every success, even when an earlier callback already set
                    // the flag.
                    setOaid(oaid);
                    Log.e(logTag, "oaid = " + oaid);
                    // In debug the certificate asset is read and parsed only to log it.
                    if (debug) {
                        Log.d(logTag, "oaid CertInfo = " + CertUtils.parseCertInfo(OaidHelper.readAsset(instance, "com.qim.hjxy.cert.pem")));
                    }

                    if (! oaidCallbackDone) {
                        // oaid获取成功
                        oaidCallbackDone = true;
                        Log.e(logTag, "获取oaid成功");
                        EventBus.getDefault().postSticky(new OaidEvent());
                    }
                }
            });

            // The stored KEY_IS_PASS_TRIAL flag, false when absent, is passed to the helper's
            // init.
            boolean isPassTrial = KeyValueStore.getBoolean("KEY_IS_PASS_TRIAL", false);
            helper.init(getApplicationContext(), isPassTrial);
        }
    }

    /**
     * Lets callers that missed the event check whether a callback has already run.
     */
    public boolean isOaidDone() {
        return oaidCallbackDone;
    }

    private void initUmeng() {
        UmengSdk.preInit(this);
        UmengSdk.init(this);

        Log.e(logTag, "Umeng channel = " + umengChannel);
    }

    private void initSdks() {
        if (debug) {
            RouterHelper.enableLog();
            RouterHelper.enableDebug();
            RouterHelper.enableMonitor();
        }
        RouterHelper.init(this);
    }

    public String getUmengChannel() {
        return umengChannel;
    }

    public void initMainProcess() {
        // Outside the main process nothing happens, so extra processes skip OAID and Umeng.
        if (ProcessUtils.isMainProcess(this)) {
            initOaid();
            initUmeng();
        }
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public boolean isSpecialChannel() {
        return AppConstants.SPECIAL_CHANNEL.equals(umengChannel);
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isTtLive() {
        return AndroidAppViewModel.INSTANCE.isTTLiveData().getValue();
    }

    public String getOaid() {
        return oaid;
    }
}
