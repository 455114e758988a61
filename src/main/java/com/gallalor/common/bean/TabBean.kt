package com.gallalor.common.bean

/**
 * A tab the config may list (AppConfigBean.tab_list); nothing reads its fields.
 */
class TabBean
