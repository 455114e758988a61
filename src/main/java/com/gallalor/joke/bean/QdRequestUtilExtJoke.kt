/*
 * Builds request post data from the current user's id and a num value.
 */
package com.gallalor.joke.bean

import java.util.TreeMap
import unnamed.PostDataUtil
import unnamed.UserManager

object QdRequestUtilExtJoke {

    fun makeJokeList(num:String):Map<String, String>{
        // A TreeMap keeps the keys in sorted order before they reach PostDataUtil.
        val params: MutableMap<String, String> = TreeMap<String, String>()
        val uid = UserManager.getInstance().userId
        params["uid"] = uid
        params["num"] = num
        return PostDataUtil.makePostData(params)
    }
}
