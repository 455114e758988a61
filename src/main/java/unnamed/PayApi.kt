/*
 * Declares Retrofit form-encoded POST calls that request prepay data for WeChat Pay and Alipay,
 * each sending a value in a header named HEADER plus caller-supplied form fields and returning a
 * QdResponse-wrapped result.
 */
package unnamed

import com.gallalor.http.QdResponse
import com.gallalor.pay.bean.WeChatPayModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PayApi {

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("AiYy/wxprepay")
    fun createWeChatPrepay(
        @Header("HEADER") header: String,
        @FieldMap mapParam: MutableMap<String, String>
    ): Call<QdResponse<WeChatPayModel.Result>>

    /**
     * 阿里支付
     */
    @FormUrlEncoded
    @POST("AiYy/aliPrePay")
    fun createAliPrePay(
        @Header("HEADER") header: String,
        @FieldMap mapParam: MutableMap<String, String>
    ): Call<QdResponse<Any>>

}
