/*
 * Holds one Retrofit instance backed by an OkHttpClient, plus three numbered slots of
 * RequestParams that are shared with the decrypting interceptor. getInstance builds the singleton
 * on its first call. Construction reads HttpModule's context, base URL and logging flag, so
 * HttpModule.init has to run first. Callers fill the slots through putRequest, addRequest or
 * setAuth and read them back with getRequest. createService turns Retrofit interface types into
 * callable services.
 */
package com.gallalor.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.DecryptInterceptor;
import unnamed.DoubleTypeAdapter;
import unnamed.CommonHeaderInterceptor;
import unnamed.GzipInterceptor;
import unnamed.IntegerTypeAdapter;
import unnamed.LongTypeAdapter;
import unnamed.NetworkCacheInterceptor;
import unnamed.RequestParams;
import unnamed.RetryInterceptor;

/**
 * 功能：Http配置配置项
 */
public class HttpConfig {

    public static   String authToken ="";
    private volatile static HttpConfig single= null;
    private  Gson gson;
    private  Retrofit retrofit;
    /**
     * Slot "1" maps to index 0, "2" to 1 and "3" to 2; each entry stays null until it is filled.
     */
    private  RequestParams[] requestSlots = new RequestParams[3];
    private HttpConfig()
    {
        // HttpModule.init must have set the app context and base URL first; initClient reads
        // both, and a null context fails here.
        initClient();
    }
    private void initClient(){
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder();
        //全局请求头
        builder.addInterceptor(new CommonHeaderInterceptor());
        if (HttpModule.isLoggingEnabled()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("Http-llyq");
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLoggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        //解密
        builder.addInterceptor(new DecryptInterceptor(requestSlots));

        // OkHttp runs application interceptors in the order they are added, so headers are set
        // before logging, decryption, gzip and retry run. The network interceptor runs later, only
        // on requests that reach the network.
        builder.addNetworkInterceptor(new NetworkCacheInterceptor())
                .addInterceptor(new GzipInterceptor())
                .addInterceptor(new RetryInterceptor())
                .sslSocketFactory(SslTrustUtil.createSocketFactory(), (javax.net.ssl.X509TrustManager) SslTrustUtil.createTrustManagers()[0])
                .hostnameVerifier(SslTrustUtil.createHostnameVerifier())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS);

        File cacheFile = new File(HttpModule.getAppContext().getCacheDir(), "okhttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes for the on-disk response cache.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, cacheSize);
        builder.cache(cache);

        // The base URL is read once here; changing it later in HttpModule does not rebuild this
        // Retrofit instance.
        retrofit = new Retrofit.Builder()
                //解析初始化（配置）
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpModule.getBaseUrl())
                .client(builder.build())
                .build();
    }

    public static boolean isSuccessful(Response response)
    {
        // A null response counts as failure; otherwise OkHttp's check passes only for codes 200 to
        // 299.
        if(response!=null&&response.isSuccessful()) return true;
        return false;
    }

    private  Gson getGson(){
        // Built once per instance; the same adapters cover both boxed and primitive int, double
        // and long, so fields of either kind are parsed alike.
        if(gson==null){
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(Long.class, new LongTypeAdapter())
                    .registerTypeAdapter(long.class, new LongTypeAdapter())
                    .create();
        }
        return gson;
    }


    /**
     * 单例构造
     */
    public  static HttpConfig getInstance() {
        if (single==null) {
            synchronized (HttpConfig.class){
                if (single == null) {
                    single = new HttpConfig();
                }
            }

        }
        return single;
    }

    /**
     * 注入请求配置到贮存位
     */
    public boolean putRequest(RequestParams requestParams,String slot)
    {
        if("1".equals(slot))
        {
            requestSlots[0]=requestParams;
        }
        else if("2".equals(slot))
        {
            requestSlots[1]=requestParams;
        }
        else if("3".equals(slot))
        {
            requestSlots[2]=requestParams;
        }
        else
        {
            // Any other string, including null, stores nothing; equals is called on the literal,
            // so a null slot causes no exception.
            return false;
        }

        return true;
    }

    public void setAuth(String auth,RequestParams requestParams)
    {
        authToken = auth;
        // Always writes slot "1", so this request replaces whatever addRequest or putRequest put
        // there.
        putRequest(requestParams,"1");
    }



    /**
     * 转成接口
     */
    public <T> T createService(Class<T> clazz) {
        // Rebuilds the whole client only when retrofit is null; otherwise the instance made in the
        // constructor is reused.
        if(retrofit==null) initClient();
        return retrofit.create(clazz);
    }




    /**
     * 创建请求配置并存入指定贮存位
     * @param slot 贮存位 "1"、"2" 或 "3"
     * @return 贮存位无效时返回 false
     */
    public  boolean addRequest( String url, String name, int encrypt, int type,String canOverWrite,String source,String slot)
    {
        // A new object is made on each call, so the target slot is replaced, not merged.
        RequestParams requestParams =new RequestParams();
        requestParams.setUrl(url);
        requestParams.setPath(name);
        requestParams.setType(encrypt);
        requestParams.setPriority(type);
        requestParams.setHeader(canOverWrite);
        requestParams.setBody(source);
        return putRequest(requestParams,slot);
    }



    /**
     * 获取请求配置
     */
    public RequestParams getRequest(String slot)
    {
        RequestParams requestParams =null;
        if("1".equals(slot))
        {
            requestParams = requestSlots[0];
        }
        else if("2".equals(slot))
        {
            requestParams = requestSlots[1];
        }
        else if("3".equals(slot))
        {
            requestParams =  requestSlots[2];
        }
        // Returns null both for an unknown slot and for a slot never filled, so callers must check
        // the result.
        return  requestParams;
    }
}
