package unnamed

import com.gallalor.common.bean.AppConfigBean
import com.gallalor.http.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * app基础接口
 */
interface AppApi {

    /**
     * 获取用户个人中心数据
     */
    @FormUrlEncoded
    @POST("/PersonalCenter/GetData")
    fun getPersonalCenterData(@Header("HEADER") header: String,
                              @FieldMap data: Map<String, String>): Call<QdResponse<MineInfo>>

    /**
     * 检查升级
     */
    @FormUrlEncoded
    @POST("Index/appUpdate")
    fun checkAppUpdate(@Header("HEADER") header: String, @FieldMap data: Map<String, String>):
            Call<QdResponse<VersionInfo>>

    /**
     * app配置
     */
    @FormUrlEncoded
    @POST("Index/appConfig")
    fun getAppConfig(@Header("HEADER") header: String, @FieldMap data: Map<String, String>): Call<QdResponse<AppConfigBean>>
}
