/*
 * Runs database work for DrawingRecord items off the main thread and publishes the results through
 * LiveData. Each method launches in viewModelScope, does its work on a background dispatcher, then
 * switches to Main to set a LiveData value. Deleting also reloads the list for the given parent.
 * saveImage writes a bitmap to a timestamped jpg file and reports its path.
 */
package com.gallalor.joke.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallalor.common.helper.ToastHelper
import com.gallalor.joke.room.manager.FuYunDatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File
import unnamed.DrawingRecord
import unnamed.ImageSaver
import unnamed.Logger
import unnamed.UserManager

class ToolFuYunViewModel : BaseViewModel() {

    private val tag = ToolFuYunViewModel::class.java.simpleName
    /**
     * Holds the records of the last parent passed to loadListForParent. It is replaced only when a
     * query succeeds.
     */
    val lists = MutableLiveData<List<DrawingRecord>>()
    /**
     * Only ever set to true; a failed insert is logged and leaves this unchanged.
     */
    val saveSuccess = MutableLiveData<Boolean>()
    val deleteSuccess = MutableLiveData<Boolean>()
    val savedImagePath = MutableLiveData<String>()

    fun deleteItem(data: DrawingRecord, parent: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Awaiting the delete before switching threads means the reload that follows
                // cannot see the removed row.
                async { FuYunDatabaseManager.fuYunDB.drawingDao().delete(data) }.await()
                // deleteSuccess fires first. The refreshed list arrives later, because
                // loadListForParent starts its own coroutine.
                withContext(Dispatchers.Main) { deleteSuccess.value = true; loadListForParent(parent) }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logError(tag, "数据库出错")
            }
        }
    }

    fun saveItem(data: DrawingRecord) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                async { FuYunDatabaseManager.fuYunDB.drawingDao().insert(data) }.await()
                withContext(Dispatchers.Main) { saveSuccess.value = true }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logError(tag, "数据库出错")
            }
        }
    }
    
    fun saveImage(bitmap:Bitmap,cacheDir: File?){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // For example, cacheDir "/c", user name "u" and time 1000 give "/c/u-1000.jpg".
                val path = cacheDir?.absolutePath+File.separatorChar+UserManager.getInstance().getUserName()+"-${System.currentTimeMillis()}.jpg"
                Logger.logDebug(tag,path)
                val saved = ImageSaver.save(bitmap, path)
                withContext(Dispatchers.Main) {
                    // The path is published only when ImageSaver reports success; otherwise a
                    // toast is shown.
                    if (saved) savedImagePath.value = path else ToastHelper.show("图片保存失败")
                }
            }
        }
    }

    fun loadListForParent(parent: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The query result is read here and posted to lists on Main.
                val records = async { FuYunDatabaseManager.fuYunDB.drawingDao().getListByParent(parent) }.await()
                withContext(Dispatchers.Main) { lists.value = records }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logError(tag, "数据库出错")
            }
        }
    }
}
