/*
 * Bridges a web page's JavaScript calls to native login, payment and media-saving features.
 * registerAllHandler binds each bridge name to a private handler. Each handler parses the JSON
 * argument with the shared Gson, calls a native utility, and answers the page through its
 * CallBackFunction with a ResultBean serialized to JSON. Every handler wraps its work in
 * runCatching, so a parse or call failure still answers the page with a failed result carrying the
 * exception message. Only the media saver uses a coroutine: it downloads and writes to the album
 * on the IO dispatcher, then switches back to the main dispatcher to answer.
 */
package com.gallalor.feed.ui.web

import android.app.Activity
import android.webkit.MimeTypeMap
import com.gallalor.common.app.App
import com.gallalor.feed.bean.PayInfoBean
import com.gallalor.feed.bean.ResultBean
import com.gallalor.feed.bean.SaveMediaBean
import com.gallalor.feed.bean.VerificationCodeBean
import com.gallalor.pay.PayCallback
import com.gallalor.pay.PayUtils
import com.gallalor.verify.VerifyUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AudioSaver
import unnamed.VideoSaver

object ExbWebJsHandler {

    /**
     * Created on first use and shared by every media save, so each launched job starts on the main
     * dispatcher.
     */
    private val mainScope by lazy { MainScope() }
    private val gson by lazy { Gson() }


    /**
     * The verifyPhoneWithYiDun call runs once here with true and ignores its result. The
     * oneClickLogin handler later calls it with false and forwards the result.
     */
    fun registerAllHandler(exbWebView: ExbWebView, mActivity: Activity) {
        //请求获取手机验证码
        exbWebView.registerHandler("getVerificationCode") { json, function ->
            handleGetVerificationCode(json, function)
        }
        //手机号登录
        exbWebView.registerHandler("phoneLogin") { json, function ->
            handlePhoneLogin(json, function)
        }
        //微信授权登录
        exbWebView.registerHandler("wxLogin") { json, function ->
            handleWxLogin(mActivity, json, function)
        }
        //发起支付
        exbWebView.registerHandler("startPay") { json, function ->
            handleStartPay(mActivity, json, function)
        }

        //init易盾sdk
        VerifyUtils.verifyPhoneWithYiDun(mActivity,true){}

        //一键登录
        exbWebView.registerHandler("oneClickLogin") { json, function ->
            handleOneClickLogin(mActivity, json, function)
        }

        //下载文件到本地相册
        exbWebView.registerHandler("saveMediaFileToAlbum") { json, function ->
            handleSaveMediaToAlbum(json,function)
        }

    }

    /**
     * runCatching covers only the parse and the launch. The download and album write run inside
     * the coroutine after this method has returned.
     */
    private fun handleSaveMediaToAlbum(json: String, function: CallBackFunction) {
        runCatching {
            val bean = gson.fromJson(json, SaveMediaBean::class.java)
            mainScope.launch {
                withContext(Dispatchers.IO) {
                    // Gson yields a null bean for empty JSON input, so that case falls into the
                    // empty-url answer below.
                    val mediaUrl = bean?.url ?: ""
                    if (mediaUrl.isEmpty()){
                        withContext(Dispatchers.Main) {
                            function.onCallBack(gson.toJson(ResultBean(false,"file url is empty")))
                        }
                        // This leaves only the IO block, but nothing follows it inside launch, so
                        // the coroutine ends.
                        return@withContext
                    }

                    var extension = ""
                    // Without a page-supplied name, the url's extension is kept. For example,
                    // ".../clip.mp4" gives "exb_<uuid>.mp4". A url with no recognizable extension
                    // gives a name ending in a bare dot.
                    var filePathName = if (bean.fileName.isNullOrEmpty()){
                        extension = MimeTypeMap.getFileExtensionFromUrl(mediaUrl)
                        "exb_${UUID.randomUUID()}.${extension}"
                    }else{
                       bean.fileName
                    }
                    val cacheDir = App.instance.cacheDir
                    val targetFile = File(cacheDir, filePathName)
                    // A name such as "../a.mp4" resolves to the parent of the cache directory and
                    // is refused here before any download.
                    if (!isInsideDir(cacheDir, targetFile)) {
                        withContext(Dispatchers.Main) {
                            function.onCallBack(gson.toJson(ResultBean(false,"invalid file name")))
                        }
                        return@withContext
                    }
                    val filePath = targetFile.absolutePath
                    var result = false
                    val downloaded = VideoSaver.downloadFile(mediaUrl, filePath)
                    if (downloaded) {
                        // The saved name ends in the url's extension, or is the page's own name.
                        if (targetFile.name.endsWith("mp3")){
                            // The check is case-sensitive. "song.MP3" is handed to the video
                            // saver.
                            result = AudioSaver.saveAudioToAlbum(App.instance, filePath)
                        }else{
                            result = VideoSaver.saveVideoToAlbum(App.instance, filePath)
                        }
                    }
                    // result stays false both when the download fails and when the album save
                    // fails, so the page sees the same message for either case.
                    withContext(Dispatchers.Main) {
                        if (result) {
                            //保存成功
                            function.onCallBack(gson.toJson(ResultBean(true,"")))
                        } else {
                            //保存失败
                            function.onCallBack(gson.toJson(ResultBean(false,"save file fail")))
                        }
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

    /**
     * canonicalFile resolves ".." segments and links before comparing. The appended separator
     * stops a sibling such as "cache2" from matching "cache", and it also rejects the directory
     * itself.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalFile.path
        val targetPath = target.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * The triple is mapped with its third element as the second ResultBean argument and its second
     * element as the third. On success, the third element is also copied into yid.
     */
    private fun handleOneClickLogin(mActivity: Activity, json: String, function: CallBackFunction) {
        runCatching {
            VerifyUtils.verifyPhoneWithYiDun(mActivity,false){
                val resultBean = ResultBean(it.first, it.third,it.second)
                if (it.first){
                    resultBean.yid = it.third
                }
                function.onCallBack(gson.toJson(resultBean))
            }
        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

    /**
     * A null payType or sceneId is sent as an empty string. Cancel is answered exactly like a
     * failure, and payMethodId is not passed to the page.
     */
    private fun handleStartPay(mActivity: Activity, json: String, function: CallBackFunction) {
        runCatching {
            val payBean = gson.fromJson(json, PayInfoBean::class.java)
            PayUtils.startPay(mActivity, payBean.id,payBean.payType ?: "",payBean.sceneId ?: "",object : PayCallback{
                override fun onSuccess(message: String, payMethodId: Int) {
                    val resultBean = ResultBean(true, message)
                    function.onCallBack(gson.toJson(resultBean))
                }

                override fun onFailed(errorMessage: String, payMethodId: Int) {
                    val resultBean = ResultBean(false, errorMessage)
                    function.onCallBack(gson.toJson(resultBean))
                }

                override fun onCancel(errorMessage: String, payMethodId: Int) {
                    val resultBean = ResultBean(false, errorMessage)
                    function.onCallBack(gson.toJson(resultBean))
                }
            })
        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

    /**
     * On success, the message returned by the WeChat login is also copied into yid. On failure,
     * the page gets only the message.
     */
    private fun handleWxLogin(mActivity: Activity, json: String, function: CallBackFunction) {
        runCatching {
            VerifyUtils.loginWithWechat(mActivity){ isSuccess,msg->
                val resultBean = ResultBean( isSuccess, msg)
                if (isSuccess){
                    resultBean.yid = msg
                }
                function.onCallBack(gson.toJson(resultBean))
            }
        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

    /**
     * A missing phone number or code is sent as an empty string. On success, the second element
     * serves as both the message and yid.
     */
    private fun handlePhoneLogin(
        json: String,
        function: CallBackFunction
    ) {
        runCatching {
            val codeBean = gson.fromJson(json, VerificationCodeBean::class.java)
            VerifyUtils.verifyCode(codeBean.phoneNumber?:"",codeBean.code?:""){
                val resultBean = ResultBean(it.first, it.second)
                if (it.first){
                    resultBean.yid = it.second
                }
                function.onCallBack(gson.toJson(resultBean))
            }
        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

    /**
     * The send result is passed straight through as flag and message, with no yid set.
     */
    private fun handleGetVerificationCode(json: String, function: CallBackFunction) {
        runCatching {
            val codeBean = gson.fromJson(json, VerificationCodeBean::class.java)
            VerifyUtils.sendVerifyCode(codeBean.phoneNumber?:""){
                val resultBean = ResultBean(it.first, it.second)
                function.onCallBack(gson.toJson(resultBean))
            }

        }.onFailure {
            it.printStackTrace()
            val resultBean = ResultBean(false, it.message.toString())
            function.onCallBack(gson.toJson(resultBean))
        }
    }

}
