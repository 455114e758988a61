/*
 * Holds the yid value of a one-click binding, empty by default.
 */
package com.gallalor.verify.yidun.bean

class OneclickBindBean(var yid: String?= "")
