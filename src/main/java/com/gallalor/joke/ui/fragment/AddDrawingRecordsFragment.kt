/*
 * Shows the drawing records of one of three themes, picked by position, and lets the user add a
 * record through a popup dialog. Opening the view and every save make the view model reload the
 * list for items[position], and each lists update fills the adapter and switches between the empty
 * image and the list. The dialog's first callback saves a record under that theme, and its second
 * opens the gallery. A picked image is decoded, turned upright and given to saveImage. The saved
 * path that comes back is pushed into the dialog held in popupView, so that dialog must still be
 * the one shown when the path arrives.
 */
package com.gallalor.joke.ui.fragment

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.common.helper.ToastHelper
import com.gallalor.common.utils.ClickUtil
import com.gallalor.joke.databinding.ToolFragmentAddDrawingRecordsBinding
import com.gallalor.joke.ui.adapter.DrawingRecordsAdapter
import com.gallalor.joke.ui.dialog.AddDrawingRecordsDialog
import com.gallalor.joke.viewmodel.ToolFuYunViewModel
import com.gallalor.mvvm.base.BaseDbFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DrawingRecord
import com.luck.picture.lib.config.SelectMimeType
import com.gallalor.common.utils.ImageUtils
import unnamed.Logger
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import unnamed.ResourceUtils
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import unnamed.GlideEngine
import unnamed.ViewUtils

/**
 *  抽画记录; position is kept in the arguments, so a fragment the system re-creates shows the same
 *  theme.
 */
class AddDrawingRecordsFragment() : BaseDbFragment<ToolFuYunViewModel, ToolFragmentAddDrawingRecordsBinding>() {

    /**
     * Position goes into the arguments rather than a field, so a fragment re-created through the
     * no-argument constructor still finds it.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read from the arguments on every access, and requireArguments throws if none were set. The
     * value indexes items, so it must be 0, 1 or 2.
     */
    private val position get() = requireArguments().getInt("position")

    private val logTag = AddDrawingRecordsFragment::class.java.simpleName

    private var photoPath = ""

    /**
     * items[position] is the title, and it is also the parent name used to load, save and delete
     * records.
     */
    private val items = listOf("四季变换", "神秘森林", "水下世界")

    /**
     * Built on first use, which is initView. A delete passes the record together with the current
     * parent name.
     */
    private val adapter by lazy {
        DrawingRecordsAdapter {
            mViewModel.deleteItem(it, items[position])
        }
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with a new view.
     */
    override fun createObserver() {
        super.createObserver()

        mViewModel.saveSuccess.observe(viewLifecycleOwner) {
            onSaveResult(it)
        }

        mViewModel.lists.observe(viewLifecycleOwner) {
            onItemsChanged(it)
        }

        mViewModel.savedImagePath.observe(viewLifecycleOwner) {
            onPhotoPathChanged(it)
        }
    }

    override fun initView(bundle: Bundle?) {
        activity?.let {
            ResourceUtils.transparentStatusBar(it)
            ResourceUtils.setLightStatusBar(it)
            ViewUtils.setHeight(mDatabind.flTranslucent, ResourceUtils.getStatusBarHeight(it))
        }

        mDatabind.backView.setOnClickListener {
            onBackClick(it)
        }

        mDatabind.titleView.text = items[position]

        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mDatabind.recyclerView.adapter = adapter

        mDatabind.selectView.setOnClickListener {
            onSelectClick(it)
        }
    }

    /**
     * Reloads on every resume, so the list is fresh again after returning from another screen.
     */
    override fun onResume() {
        mViewModel.loadListForParent(items[position])
        super.onResume()
    }

    private fun onBackClick(view: View?) {
        mActivity.finish()
    }

    /**
     * The saved flag is ignored, and the list is reloaded after any save result once the lifecycle
     * is at least CREATED.
     */
    private fun onSaveResult(saved: Boolean?) {
        lifecycleScope.launchWhenCreated {
            mViewModel.loadListForParent(items[position])
        }
    }

    private fun onSelectClick(view: View?) {
        openSelectPictureDialog()
    }

    /**
     * 打开选择图片框
     */
    private fun openSelectPictureDialog() {
        // Any dialog still showing is dismissed before a new one replaces it in popupView.
        if (popupView?.isShow == true) {
            popupView?.dismiss()
        }

        // The first lambda gets the filled-in record and stamps the parent name on it before
        // saving. The second lambda is the dialog's request to pick a picture.
        popupView = XPopup.Builder(mActivity).asCustom(AddDrawingRecordsDialog(mActivity, {
            it.parentName = items[position]
            mViewModel.saveItem(it)
        }) {
            selectPicture()
        })
        popupView?.show()
    }

    /**
     * 选择图片
     */
    fun selectPicture() {
        // When checkClickEnabled refuses this key within the 500 interval, nothing opens.
        if (!ClickUtil.checkClickEnabled(logTag + "_onSelectPicture", 500)) {
            return
        }

        // Opens a gallery that picks at most one image and shows thumbnails through GlideEngine.
        // Permission checks and requests go through the interceptor below.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine)
                .setMaxSelectNum(1)
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    override fun requestPermission(fragment: Fragment, permissionArray: Array<String>?, call: OnRequestPermissionListener) {
                        permissionArray?.let {
                            ToolViewRequestPermissionFragment.Builder(it)
                                    .setShowHintDialog(true)
                                    .setTitle("权限提示")
                                    .setHintContent("为了能够使用图片导入功能，以便选取图片进行放大，需要访问存储空间权限并授权，如果不授权，该功能将不能正常使用")
                                    .setTipTitle("存储空间授权信息提示")
                                    .setTipContent("为了能够使用图片导入功能，以便选取图片进行放大，需要访问存储空间权限并授权，您如果拒绝，将无法使用该功能")
                                    .requestPermission(fragment.requireActivity() as AppCompatActivity) {

                                        // The hint shows over the selector, which lists the
                                        // pictures once told of the grant (a refusal: its own
                                        // denied handling).
                                        call.onCall(permissionArray, it)
                                    }
                        }
                    }

                    // Each requested permission is checked against mActivity.
                    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>?): Boolean {
                        return permissionArray?.map {
                            return@map ContextCompat.checkSelfPermission(mActivity, it)
                        }?.all {
                            // Each permission must report PackageManager.PERMISSION_GRANTED; a
                            // null array counts as not granted, while an empty array counts as
                            // granted because all() is true on an empty list.
                            return@all it == PackageManager.PERMISSION_GRANTED
                        } ?: false
                    }
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        Logger.logDebug(logTag, "PictureSelector onResult $result")

                        // The result can arrive after the fragment has left, and then it is
                        // dropped.
                        if (isFragmentUnavailable()) {
                            return
                        }

                        if (result.isEmpty()) {
                            return
                        }

                        // With a maximum of one selection, only the first item matters.
                        val localMedia = result.getOrNull(0)

                        localMedia ?: return

                        if (PictureMimeType.isHasImage(localMedia.mimeType)) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // A content path is parsed directly only when the picture was
                                // neither cut nor compressed. Otherwise availablePath is a file
                                // path and is wrapped with Uri.fromFile. For example, an uncut
                                // pick from a content provider stays a content Uri, while a cut
                                // picture becomes a file Uri.
                                imageUri = if (PictureMimeType.isContent(localMedia.availablePath) && !localMedia.isCut && !localMedia.isCompressed) {
                                    Uri.parse(localMedia.availablePath)
                                } else {
                                    Uri.fromFile(File(localMedia.availablePath))
                                }

                                // Decoding and saving happen back on the main thread. A null
                                // bitmap means nothing is saved.
                                withContext(Dispatchers.Main) {
                                    val bitmap = loadBitmap(imageUri)

                                    bitmap ?: return@withContext

                                    mViewModel.saveImage(bitmap, context?.cacheDir)
                                }
                            }
                        } else {
                            ToastHelper.show("图片加载错误")
                        }
                    }

                    override fun onCancel() {
                    }

                })
    }

    /**
     * 加载图片资源并旋转角度
     */
    fun loadBitmap(uri: Uri?): Bitmap? {
        var bitmap: Bitmap?
        try {
            // The stream is opened twice because decodeStream consumes the first one, and
            // ExifInterface needs a fresh read from the start.
            val decoded = mActivity.contentResolver.openInputStream(uri!!)!!.use { BitmapFactory.decodeStream(it) }
            // Turned upright by the angle the picture's EXIF orientation gives (0 when it has none).
            val degrees = mActivity.contentResolver.openInputStream(uri)!!.use { ExifInterface(it).rotationDegrees }
            bitmap = ImageUtils.rotateBitmap(decoded, degrees)
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException gives null, so the caller skips saving.
            return null
        }
        return bitmap
    }

    private fun onItemsChanged(data: List<DrawingRecord>?) {
        adapter.setList(data)

        // A non-empty list hides emptyImage and shows the RecyclerView, and an empty list does the
        // reverse.
        mDatabind.emptyImage.visibility = if (data!!.isNotEmpty()) View.GONE else View.VISIBLE
        mDatabind.recyclerView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun onPhotoPathChanged(path: String) {
        // The path is kept in photoPath and forwarded to the dialog, which must be an
        // AddDrawingRecordsDialog for the cast to hold.
        photoPath = path

        (popupView as AddDrawingRecordsDialog).setPhotoPath(path)
    }

    /**
     * Written on the IO dispatcher and then read on the main thread when decoding.
     */
    private var imageUri: Uri? = null
    /**
     * Holds the current add dialog. openSelectPictureDialog replaces it, and onPhotoPathChanged
     * reads it.
     */
    private var popupView: BasePopupView? = null
}
