package com.gallalor.common.bean

/**
 * One entry of the server config's tab_list (AppConfigBean); nothing reads its fields.
 */
class TabBean
