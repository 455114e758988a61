package com.gallalor.common.event

/**
 * 占位
 */
class PlaceholderEvent
