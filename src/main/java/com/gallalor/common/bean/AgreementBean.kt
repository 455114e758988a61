/*
 * Holds an agreement's text and link fields, all of them null until filled.
 */
package com.gallalor.common.bean

class AgreementBean{
    var info_guice:String? = null
    var upp_url:String? = null
    var describe:String? = null
    var title:String? = null
}
