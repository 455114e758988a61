/*
 * Popup for creating a drawing record. The user types a title and taps the image to trigger
 * imageClick; the caller then passes the chosen image path back through setPhotoPath. On submit it
 * checks the title first, then the path, builds a DrawingRecord from both, closes the popup and
 * hands the record to confirmCallback. Cancel only closes the popup and creates nothing.
 */
package com.gallalor.joke.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gallalor.common.helper.ToastHelper
import com.gallalor.library.tool.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ValueHandler
import unnamed.DrawingRecord
import unnamed.ImageLoader
import unnamed.ValueSupplier

class AddDrawingRecordsDialog(
    context: Context,
    private val confirmCallback: ValueHandler<DrawingRecord, Unit>,
    private val imageClick: ValueSupplier<Unit>,

    ) : CenterPopupView(context) {

    /**
     * Stays empty until setPhotoPath is called; while it is empty, submit stops and creates no
     * record.
     */
    private var photoPath: String = ""


    /**
     * Stores the path for submit and previews it in ivMsg, which is looked up in the inflated
     * layout, so this should be called after the popup's layout is built.
     */
    fun setPhotoPath(photoPath: String) {
        this.photoPath = photoPath
        ImageLoader.loadImage(context, photoPath, findViewById<ImageView>(R.id.ivMsg), 6f, 6f, 6f, 6f)


    }

    override fun getImplLayoutId(): Int {
        return R.layout.tool_dialog_add_drawing_records
    }

    override fun onCreate() {
        super.onCreate()
        val et = findViewById<EditText>(R.id.et)
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Counter shows the current length over 10, e.g. "4/10" after four characters; this
            // code only displays the 10 and does not cap the input.
            override fun afterTextChanged(s: Editable) {
                val tvNum = findViewById<TextView>(R.id.tvNum)
                tvNum.text = et.text.length.toString() + "/10"
            }

        })

        findViewById<View>(R.id.submitTv).setOnClickListener {
            // An empty title shows the field's hint as the toast, so the message comes from the
            // layout.
            if (et.text.isEmpty()) {
                ToastHelper.show(et.hint)
                return@setOnClickListener
            }
            // A fixed toast message is shown when no image has been chosen yet.
            if (photoPath.isEmpty()) {
                ToastHelper.show("请选择图片")
                return@setOnClickListener
            }

            val drawingRecord = DrawingRecord()
            drawingRecord.title = et.text.toString()
            drawingRecord.photoPath = photoPath
            // The popup is dismissed before the callback runs, so the callback runs while the
            // popup is already closing.
            dismiss()
            confirmCallback.invoke(drawingRecord)
        }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.ivMsg).setOnClickListener {
            imageClick.invoke()
        }
    }


}
