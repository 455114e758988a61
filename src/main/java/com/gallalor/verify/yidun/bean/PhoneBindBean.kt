/*
 * Holds the yid value of a phone binding, empty by default.
 */
package com.gallalor.verify.yidun.bean

class PhoneBindBean(var yid: String?= "")
