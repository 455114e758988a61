/*
 * Asks the user for a set of runtime permissions through a viewless fragment and reports one
 * granted or denied flag to a caller-supplied callback. The nested Builder collects the
 * permissions and dialog texts. Its requestPermission answers true at once when every permission
 * is already granted; otherwise it adds a new fragment under a unique tag and copies the settings
 * into it. Once its view exists, the fragment registers the permission launcher, may show a hint
 * popup first, then launches the system request and shows a tips popup while the request is
 * pending. The result dismisses the tips popup and fires the callback, which also removes the
 * fragment from the activity.
 */
package com.gallalor.joke.ui.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.gallalor.common.helper.ToastHelper
import com.gallalor.common.utils.ScreenUtils
import com.gallalor.joke.ui.dialog.ToolPermissionHintDialog
import com.gallalor.joke.ui.dialog.ToolPermissionTipsDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import unnamed.DensityUtils
import unnamed.ResourceUtils

class ToolViewRequestPermissionFragment : Fragment() {
    /**
     * Registered in onViewCreated, so launching before that point would hit an uninitialized
     * lateinit property.
     */
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var mActivity: AppCompatActivity
    private val requestMultiplePermissions =
        ActivityResultContracts.RequestMultiplePermissions()
    private var permissions: Array<String> = emptyArray()
    /**
     * The Builder replaces this with a lambda that detaches the fragment before forwarding the
     * flag.
     */
    private var permissionResultCallback: (isSuccess: Boolean) -> Unit = {

    }
    private var title: String = ""
    private var hintContent: String = ""
    private var tipTitle: String = ""
    private var tipContent: String = ""
    private var hintPopup: BasePopupView? = null
    private var tipsPopup: BasePopupView? = null
    /**
     * The Builder always overwrites this, so the hint popup appears only after
     * setShowHintDialog(true).
     */
    private var showHintDialog: Boolean = true

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        tipsPopup?.dismiss()
        // An empty result map (a cancelled request) grants nothing.
        val isAllSuccess = permissions.isNotEmpty() && permissions.values.all { it }
        if (isAllSuccess) {
            notifyResult(true)
            return
        }
        // A single denial fails the whole request: a result of {A=true, B=false} gives false.
        ToastHelper.show("权限被拒绝，请自行进入系统应用信息打开")
        val shouldRequirePermissionRationale = permissions.keys.map {
            ActivityCompat.shouldShowRequestPermissionRationale(mActivity, it)
        }.any { it }
        notifyResult(false)
    }

    /**
     * Both paths end with the system request launched and the tips popup drawn over it, so the
     * tips text stays visible while the user decides.
     */
    private fun requestStoragePermission() {
        if (!showHintDialog) {
            storagePermissionLauncher.launch(permissions)
            showTipsDialog()
            return
        }
        // Dismissing a hint popup that is still showing keeps two of them from stacking.
        if (hintPopup?.isShow == true) {
            hintPopup?.dismiss()
        }
        // Width is capped at the screen width minus 32dp, and the popup is pushed down by the
        // status bar height plus 20dp.
        hintPopup = XPopup.Builder(mActivity).maxWidth(
                ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPx(
                    32
                )
            ).hasShadowBg(true)
            .offsetY(
                ResourceUtils.getStatusBarHeight(
                    mActivity
                ) + DensityUtils.dpToPx(20),
            ).asCustom(
                ToolPermissionHintDialog(
                    mActivity,
                    title,
                    hintContent
                ) {
                    // On true the system request is launched. On false the caller gets false
                    // without the system request ever being shown.
                    if (it) {
                        storagePermissionLauncher.launch(permissions)
                        showTipsDialog()
                    } else {
                        notifyResult(false)
                    }
                },
            )
        hintPopup?.show()
    }

    private fun notifyResult(isSuccess: Boolean) {
        permissionResultCallback.invoke(isSuccess)
    }

    private fun showTipsDialog() {
        tipsPopup = XPopup.Builder(mActivity).maxWidth(
                ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dpToPx(
                    32
                )
            ).hasShadowBg(true)
            .offsetY(
                ResourceUtils.getStatusBarHeight(
                    mActivity
                ) + DensityUtils.dpToPx(20),
            ).asCustom(
                ToolPermissionTipsDialog(
                    mActivity,
                    tipTitle,
                    tipContent
                ),
            )
        tipsPopup?.show()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity makes this cast throw ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An empty FrameLayout is enough because the fragment only owns the launcher and shows
        // popups.
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storagePermissionLauncher = registerForActivityResult(requestMultiplePermissions) {
            handlePermissionResult(it)
        }
        // An empty array has nothing to ask for, so it reports failure here. Through the Builder
        // it never gets this far, because all() over no permissions is true and the Builder
        // answers true first.
        if (permissions.isEmpty()) {
            notifyResult(false)
            return
        }
        requestStoragePermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder(private val permissions: Array<String>) {
        private var title: String = ""
        private var hintContent: String = ""
        private var tipTitle: String = ""
        private var tipContent: String = ""
        private var fragment: ToolViewRequestPermissionFragment? = null
        /**
         * Defaults to false, unlike the fragment's own default, and is always copied into the
         * fragment.
         */
        private var showHintDialog: Boolean = false

        private fun removeFragment(activity: AppCompatActivity, fragment: Fragment) {
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            ft.commitAllowingStateLoss()
        }

        /**
         * Any exception from the transaction is caught and turned into a false return.
         */
        private fun addFragment(
            activity: AppCompatActivity,
            fragment: Fragment,
            tag: String?,
        ): Boolean {
            var isSuccess = true
            try {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(fragment, tag)
                transaction.commitAllowingStateLoss()
            } catch (tr: Throwable) {
                isSuccess = false
            }
            return isSuccess
        }

        fun setHintContent(content: String): Builder {
            this.hintContent = content
            return this
        }

        companion object {
            /**
             * Shared by every Builder in the process; each added fragment bumps it, giving tags
             * such as ToolViewRequestPermissionFragment#0 and then #1.
             */
            private var requestCount = 0
        }

        fun requestPermission(
            activity: AppCompatActivity,
            resultCallback: ((isSuccess: Boolean) -> Unit),
        ) {
            val isSuccess = permissions.indices.map {
                ContextCompat.checkSelfPermission(
                    activity,
                    permissions[it]
                ) == PackageManager.PERMISSION_GRANTED
            }.all { it }
            if (isSuccess) {
                resultCallback.invoke(true)
                return
            }
            // Each call that needs a request gets a fresh fragment, and the settings are copied
            // into it, so later setter calls on this Builder do not change it.
            fragment = ToolViewRequestPermissionFragment().apply {
                this.hintContent = this@Builder.hintContent
                this.title = this@Builder.title
                this.tipTitle = this@Builder.tipTitle
                this.tipContent = this@Builder.tipContent
                this.permissions = this@Builder.permissions
                this.showHintDialog = this@Builder.showHintDialog
                // The reference is cleared inside also, so if this lambda runs again after that,
                // it only forwards the flag.
                permissionResultCallback = {
                    fragment?.also {
                        // Checked so that no fragment transaction is started on a destroyed or
                        // finishing activity.
                        if (activity.isDestroyed || activity.isFinishing) {
                            // 仅仅对引用置空
                        } else {
                            removeFragment(activity, it)
                        }
                        fragment = null
                    }
                    resultCallback.invoke(it)
                }
            }
            fragment?.also {
                addFragment(
                    activity,
                    it,
                    // 递增计数保证 tag 唯一
                    ToolViewRequestPermissionFragment::class.java.simpleName + "#" + requestCount++,
                )
            }
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setTipTitle(title: String): Builder {
            this.tipTitle = title
            return this
        }

        fun setTipContent(content: String): Builder {
            this.tipContent = content
            return this
        }

        fun setShowHintDialog(showHintDialog: Boolean): Builder {
            this.showHintDialog = showHintDialog
            return this
        }
    }
}
