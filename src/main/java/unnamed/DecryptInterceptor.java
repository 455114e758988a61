/*
 * OkHttp interceptor that rewrites successful JSON responses whose result field holds an encrypted
 * JSON string. It proceeds down the chain and reads the whole body as text. It picks one of the
 * supplied RequestParams keys from a selector field and passes data, server_token and that key's
 * getKey() to CipherUtil.decrypt. The decrypted text is parsed and put back under result as an
 * array or object. Because a body can be read only once, each path that reaches the parse builds a
 * new ResponseBody before returning.
 */
package unnamed;

import android.text.TextUtils;

import com.gallalor.http.HttpConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class DecryptInterceptor implements Interceptor {

    /**
     * Stored as given; index 0 is read on every decrypt attempt, and indexes 1 and 2 only for
     * selector values 2 and 3.
     */
    private RequestParams[] keys;

    public DecryptInterceptor(RequestParams[] keys) {
        this.keys = keys;
    }

    /**
     * Replaces a string-encoded result with its decrypted JSON when data and server_token are
     * present. The body is re-serialized even when nothing was decrypted. On any error the
     * original body text is returned.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (HttpConfig.isSuccessful(response) && response.body() != null) {
            // string() consumes the body, so the original response body cannot be read again after
            // this line.
            String raw = response.body().string();
            try {
                JSONObject obj = new JSONObject(raw);
                String encryptString = obj.optString("result", "");
                if (!TextUtils.isEmpty(encryptString)) {
                    // The result text must itself parse as a JSON object; if it does not, the
                    // catch below rebuilds the response from the raw text.
                    JSONObject encryptResult = new JSONObject(encryptString);
                    String server_token = encryptResult.optString("server_token", "");
                    String encryptData = encryptResult.optString("data", "");
                    String enSig = encryptResult.optString("poiuhjkl", "");
                    // the signature field selects which key decrypts the data
                    RequestParams rsaModel = keys[0];
                    // Any selector value other than 2 or 3, including an absent one, keeps
                    // keys[0].
                    if ("1".equals(enSig)) {
                        rsaModel = keys[0];
                    } else if ("2".equals(enSig)) {
                        rsaModel = keys[1];
                    }else if ("3".equals(enSig)) {
                        rsaModel = keys[2];
                    }
                    // Both data and server_token must be non-empty; otherwise result keeps its
                    // encrypted string.
                    if (rsaModel != null && !TextUtils.isEmpty(encryptData) && !TextUtils.isEmpty(server_token)) {
                        String decodeData = CipherUtil.decrypt(encryptData, server_token, rsaModel.getKey());
                        if (!TextUtils.isEmpty(decodeData)) {
                            // A leading '[' chooses JSONArray and anything else must parse as an
                            // object, e.g. "[1]" becomes an array and {"a":1} an object.
                            if (decodeData.startsWith("[")) {
                                obj.put("result", new JSONArray(decodeData));
                            } else {
                                obj.put("result", new JSONObject(decodeData));
                            }
                        }
                    }
                }
                String strBody = obj.toString();
                // Keeps the original content type so later stages see the same media type.
                ResponseBody responseBody = ResponseBody.create(response.body().contentType(), strBody);
                Logger.logError("RetrofitApiManager", "QdApiServer strBody" + strBody);
                response = response.newBuilder().body(responseBody)
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
                Logger.logError("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
                // The body was read above, so the same text goes out in a fresh one.
                response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), raw)).build();
            }
        }
        // Responses that are not successful, or that have no body, pass through untouched.
        return response;
    }
}
