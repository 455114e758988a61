package com.gallalor.common.event

/**
 * 获取oaid结束（成功或失败）
 */
class OaidEvent
