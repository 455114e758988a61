/*
 * Shows a centered popup whose title is a string resource formatted with the app name, with a
 * confirm button that opens this app's system details settings page and a cancel button that
 * closes the popup. The companion show builds it through PopupUtil, taking touch-outside and
 * back-press dismissal from PopupDefaults. The popup library inflates the layout named by
 * getImplLayoutId, then onCreate binds that view and wires both buttons to the inner Controller.
 */
package com.gallalor.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.databinding.DataBindingUtil

import com.gallalor.common.R
import com.gallalor.common.databinding.DialogRecallAuthBinding
import com.gallalor.common.utils.PopupDefaults
import com.gallalor.common.utils.PopupUtil
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class RecallAuthDialog(private val mContext: Context) : CenterPopupView(mContext) {

    private var binding: DialogRecallAuthBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_recall_auth

    override fun onCreate() {
        super.onCreate()
        // Binds to the view already inflated from getImplLayoutId, so it must follow
        // super.onCreate; if bind returns null, the button and title steps below are skipped.
        binding = DataBindingUtil.bind<DialogRecallAuthBinding>(this.getPopupImplView())
        binding?.let { dialogBinding ->
            val controller = Controller()
            dialogBinding.stvConfirm.setOnClickListener { controller.openAppSettings() }
            dialogBinding.stvCancel.setOnClickListener { controller.dismissDialog() }
        }
        binding?.tvTitle?.text = context?.getString(R.string.recall_auth_tip, context?.getString(R.string.app_name))
    }

    inner class Controller {

        /**
         * Targets this package through the context given to the constructor; any failure to start
         * the settings screen is only printed, and the popup stays open.
         */
        fun openAppSettings() {
            try {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.parse("package:" + mContext.packageName)
                intent.data = uri
                mContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun dismissDialog() {
            this@RecallAuthDialog.dismiss()
        }

    }

    companion object {

        /**
         * Each call builds a new RecallAuthDialog with the given context, which is also the
         * context later used to start the settings activity.
         */
        fun show(mContext: Context) {
            PopupUtil.createPopupBuilder(mContext)
                .dismissOnTouchOutside(PopupDefaults.dismissOnTouchOutside(mContext))
                .dismissOnBackPressed(PopupDefaults.dismissOnBackPressed(mContext))
                .asCustom(RecallAuthDialog(mContext))
                .show()
        }
    }
}
