package unnamed

import com.gallalor.http.QdResponse
import com.gallalor.verify.wx.bean.WechatBindBean
import com.gallalor.verify.yidun.bean.PhoneBindBean
import com.gallalor.verify.yidun.bean.VerificationCodeModel
import com.gallalor.verify.yidun.bean.YIDunAuthBean
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 账号绑定相关接口
 */
interface AccountBindingApi {
    /**
     * 绑定流程的发送验证码接口
     */
    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun sendVerificationCode(
        @Header("HEADER") header: String, @FieldMap data: Map<String, String>
    ): Call<QdResponse<VerificationCodeModel.Result>>

    /**
     * 绑定微信的接口
     */
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(@Header("HEADER") header: String, @FieldMap data: Map<String, String>): Call<QdResponse<WechatBindBean>>

    /**
     * 一键认证接口
     */
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun oneClickAuth(
        @Header("HEADER") header: String, @FieldMap data: Map<String, String>
    ): Call<QdResponse<YIDunAuthBean.Result>>

    /**
     * 绑定手机号的接口
     */
    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(@Header("HEADER") header: String, @FieldMap data: Map<String, String>): Call<QdResponse<PhoneBindBean>>

    /**
     * 注销账号的接口
     */
    @FormUrlEncoded
    @POST("Users/cancelAccount")
    fun cancelAccount(@Header("HEADER") header: String, @FieldMap data: Map<String, String>): Call<QdResponse<Any>>
}
