/*
 * Carries a boolean flag and a required ConfigBean, whose strings default to empty and whose
 * numbers default to zero or false.
 */
package com.gallalor.common.bean

class AppEnterBean(
    var data: Boolean = false,
    var list: ConfigBean,
) {

    class ConfigBean {
        var csj_appid: String? = ""
        var csj_local_config_version: String? = ""
        var is_tt: Boolean? = false
        var sdk_iz_timeout: Int = 0
        var csj_local_config_url: String? = ""
    }

}
