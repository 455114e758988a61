/*
 * Drives the drawing tabs of the tool home through the real activities, with AppRun starting each
 * screen the app asks for and TestServer.awaitMain running the main looper until the expected
 * views appear. openCard is the shared path: from the launcher to ToolMainActivity, a tap on tab 0
 * or 1, then a tap on one card of that tab's list, returning the activity that opens. Notes are
 * checked both on screen and in Room through dao(), always off the main thread via db. setUp
 * resets process-wide state before each test, and tearDown puts the stub server's files back.
 */
package com.gallalor.joke.ui.fragment

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AppConfigModel
import com.gallalor.joke.room.manager.FuYunDatabaseManager
import com.gallalor.library.tool.R
import com.gallalor.splash.activity.ToolMainActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import me.hgj.jetpackmvvm.base.Ktx
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DrawingRecord
import unnamed.KeyValueStore
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DrawingTest {

    @Before
    fun setUp() {
        // Replaces the config bean kept for the whole process with a new one marked not valid, so
        // a config loaded by an earlier test does not carry into this one.
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
        // Stores the guide flag as false, the same step AppStartTest's laterRun takes, so launches
        // follow the later-run path rather than the first-run agreement path.
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
        // The system creates the manifest's providers before the app starts; Robolectric does not.
        Robolectric.setupContentProvider(Ktx::class.java)
        // PictureSelector's double-tap guard keeps its last tap time (phone uptime) for the process.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
    }

    @After
    fun tearDown() = TestServer.restore()

    /**
     * Drawing-note DAO from the shared database. Callers wrap its calls in db, which runs them on
     * a new thread and joins it. If the work throws there, the result stays null, and db's null
     * check then fails.
     */
    private fun dao() = FuYunDatabaseManager.fuYunDB.drawingDao()

    /** Room refuses the main thread. */
    private fun <T> db(work: () -> T): T { var r: T? = null; thread { r = work() }.join(); return r!! }

    /** From the launcher to the tool home, tab [tab], then its card [card]: the screen it opens, [recreated] as after a rotation. */
    private fun openCard(tab: Int, card: Int, recreated: Boolean = false): Activity {
        // Follows the launch chain from the launcher activity until ToolMainActivity runs.
        val home = AppRun.reach<ToolMainActivity>()
        // tab picks both the navigation item here and the page class below from parallel two-item
        // lists, so only 0 and 1 are valid; 2 would throw IndexOutOfBoundsException.
        home.findViewById<View>(listOf(R.id.tool_navigation_main, R.id.tool_navigation_second)[tab]).performClick()
        // Because the condition already holds, awaitMain idles the looper once, for 20 ms, which
        // lets the tab switch settle before the fragments are read.
        TestServer.awaitMain { true }
        // The home activity must hold exactly one fragment, or single throws. The tab pages are
        // its children, and the first one of the tab's class is taken.
        val page = home.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .first { it.javaClass == listOf(DrawingFragment::class.java, DrawingRecordsFragment::class.java)[tab] }
        val cards = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The card must already be laid out: findViewHolderForAdapterPosition returns null for an
        // unbound position, and the !! then throws.
        cards.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<View>(R.id.ivMsg).performClick()
        // The tap starts a new activity. AppRun waits for its intent and builds it, then
        // re-creates it once more when recreated is set.
        return if (recreated) AppRun.nextRecreated() else AppRun.next()
    }

    /**
     * Texts of the latest toast's view, or an empty list when no toast has shown yet.
     */
    private fun toast() = AppRun.texts(ShadowToast.getLatestToast()?.view)

    private fun rows(notes: Activity) = notes.findViewById<RecyclerView>(R.id.rvDrawingRecords)

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown, and the parents' visibility
     * is not checked.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun eachDrawingCardOpensItsDetailKeptThroughARecreationAndCloseReturns() {
        // Maps each card index to its expected title and detail image; the loop opens cards 0, 1
        // and 2 of tab 0 in that order.
        val details = listOf("植物画法" to R.mipmap.icon_zhiwu_info, "动物画法" to R.mipmap.icon_dongwu_info, "风景画法" to R.mipmap.icon_fengjing_info)
        for ((card, detail) in details.withIndex()) {
            // With recreated = true, the title and image below are read from the activity built
            // again after a simulated rotation.
            val screen = openCard(0, card, recreated = true)
            assertEquals(detail.first, screen.findViewById<TextView>(R.id.tvTitle).text.toString())
            // createdFromResId tells which mipmap the shown drawable was loaded from.
            assertEquals(detail.second, shadowOf(screen.findViewById<ImageView>(R.id.ivImage).drawable).createdFromResId)
            screen.findViewById<View>(R.id.btnClose).performClick()
            // Close must finish the detail screen; the next pass starts again from the launcher.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun eachThemeOpensItsNotesListKeptThroughARecreationEmptyImageWhenNone() {
        // Index i of this list is card i on tab 1, and each name is the only text expected on its
        // notes screen.
        for ((card, theme) in listOf("四季变换", "神秘森林", "水下世界").withIndex()) {
            val notes = openCard(1, card, recreated = true)
            // Waits for the empty image, then expects the screen's texts to be just the theme
            // title: no rows and no dialog.
            TestServer.awaitMain { shown(notes.findViewById(R.id.ivEmpty)) }
            assertEquals(listOf(theme), AppRun.screen(notes))
            notes.findViewById<View>(R.id.backIv).performClick()
            assertTrue(notes.isFinishing)
        }
    }

    @Test
    fun addNoteAsksForStorageThenKeepsItInRoomUnderItsThemeOnly() {
        // Card 0 of tab 1 is the theme this note must be filed under.
        val notes = openCard(1, 0)
        notes.findViewById<View>(R.id.btnAdd).performClick()
        val add = AppRun.dialog()
        add.findViewById<View>(R.id.submitTv).performClick()
        // Submitting with an empty title is refused first. Only once a title is set does the photo
        // check come next, as the second toast shows.
        assertEquals(listOf("请输入标题"), toast())
        add.findViewById<EditText>(R.id.et).setText("春天的树")
        add.findViewById<View>(R.id.submitTv).performClick()
        assertEquals(listOf("请选择图片"), toast())

        // The photo: PictureSelector's screen, whose storage access is asked for first.
        add.findViewById<View>(R.id.ivMsg).performClick()
        // Tapping the photo placeholder starts the picker activity, which at once shows a hint
        // dialog.
        val picker = AppRun.next() as FragmentActivity
        val hint = AppRun.dialog()
        // The hint's base context is the picker itself, so the hint belongs to the picker and not
        // to the add dialog.
        assertSame(picker, (hint.context as ContextWrapper).baseContext)
        assertTrue("去授权" in AppRun.texts(hint.window!!.decorView))
        hint.findViewById<View>(R.id.submitTv).performClick()
        // Robolectric records the permission request. The test grants the listed permissions in
        // the shadow application, then replies with an all-zero result array; zero is
        // PERMISSION_GRANTED for each entry.
        val asked = shadowOf(picker).lastRequestedPermission
        shadowOf(picker.application).grantPermissions(*asked.requestedPermissions)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The picker hosts exactly one PictureCommonFragment, which is used below to hand in the
        // chosen photo.
        val selector = picker.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().single()
        // Told of the grant, it lists the device's pictures (none here).
        TestServer.awaitMain { picker.getString(com.luck.picture.lib.R.string.ps_empty) in AppRun.screen(picker) }

        val photo = File(picker.cacheDir, "photo.jpg")
        // A 40 × 20 JPEG, wider than tall, so a later check can tell whether the saved copy was
        // turned.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Kept so the test can detect, by identity, when the add dialog swaps its placeholder for
        // the picked photo.
        val placeholder = add.findViewById<ImageView>(R.id.ivMsg).drawable
        // Delivers the result as if the user had picked this file; the picker must then finish.
        selector.onResultEvent(arrayListOf(LocalMedia.generateLocalMedia(picker, photo.absolutePath)))
        assertTrue(picker.isFinishing)
        TestServer.awaitMain { add.findViewById<ImageView>(R.id.ivMsg).drawable !== placeholder }
        add.findViewById<View>(R.id.submitTv).performClick()
        // Submitting with a title and a photo adds one row to the list. The screen then reads the
        // theme title, the note title and the delete label.
        TestServer.awaitMain { rows(notes).childCount == 1 }
        assertEquals(listOf("四季变换", "春天的树", "删除"), AppRun.screen(notes))

        // Reads the note back from Room under the theme name; single fails unless exactly one note
        // is stored there.
        val saved = db { dao().getListByParent("四季变换") }.single()
        assertEquals("春天的树", saved.title)
        // An upright picture stays upright.
        assertEquals(40 to 20, BitmapFactory.decodeFile(saved.photoPath).run { width to height })
        // The note must not appear under another theme.
        assertTrue(db { dao().getListByParent("神秘森林") }.isEmpty())
        // Removes the note so later tests start from an empty table. This runs only if every
        // assertion above passed.
        db { dao().delete(saved) }
    }

    @Test
    fun deleteRemovesTheNote() {
        // Seeds one note for the third theme directly through Room. Its photo path names no real
        // file, and the row is expected to show anyway.
        db { dao().insert(DrawingRecord().apply { title = "深海"; photoPath = "none.jpg"; parentName = "水下世界" }) }
        // Card 2 on tab 1 is that theme, matching index 2 of the theme list in the test above.
        val notes = openCard(1, 2)
        TestServer.awaitMain { rows(notes).childCount == 1 }
        // Taps the shown view whose text is the delete label.
        AppRun.find(notes.window.decorView, "删除").performClick()
        // After deletion, the empty image shows and the list itself is hidden, and Room holds no
        // note for the theme.
        TestServer.awaitMain { shown(notes.findViewById(R.id.ivEmpty)) && !shown(rows(notes)) }
        assertTrue(db { dao().getListByParent("水下世界") }.isEmpty())
    }
}
