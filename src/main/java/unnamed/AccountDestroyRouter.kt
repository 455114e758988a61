package unnamed

import android.app.Activity
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import com.gallalor.tool.ui.fragment.ToolLogOutFragment

/**
 * Opens the account-deletion page, which loads the link stored under "注销".
 */
object AccountDestroyRouter {

    fun open(activity: Activity) {
        // A new fragment is created for each call and hosted in BaseReplaceFragmentActivity,
        // launched from the given activity.
        BaseReplaceFragmentActivity.launch(ToolLogOutFragment(), activity)
    }
}
