/*
 * Collects a hardware report. Each property's initializer calls a device helper, in declaration
 * order, during construction, and the snake_case names become the keys in the serialized form.
 * Values do not refresh, so a new reading needs a new instance.
 */
package com.gallalor.common.bean

import com.gallalor.common.utils.device.CpuUtils
import com.gallalor.common.utils.device.StorageUtils
import com.gallalor.common.utils.device.SystemInfoUtils

/**
 * The device's hardware, read when created; Gson serialises it by these field names.
 */
class HardwareData {
    var cpu_cur_freq: String = CpuUtils.getCurrentCpuFreq()
    var cpu_max_freq: String = CpuUtils.getMaxCpuFreq()
    var cpu_min_freq: String = CpuUtils.getMinCpuFreq()
    var cpu_model: String? = CpuUtils.getCpuModel()
    var total_memory: Long = SystemInfoUtils.getTotalMemory()
    var data_storage_total: Long = SystemInfoUtils.getDataStorageTotal()
    /**
     * StorageUtils fills a fresh StorageData, and whatever it returns is kept.
     */
    var storage: StorageData = StorageUtils.fillStorageData(StorageData())
    var screen_inches: String = SystemInfoUtils.getScreenInches()
    var screen_resolution: String = SystemInfoUtils.getScreenResolution()
    var density_dpi: Int = SystemInfoUtils.getDensityDpi()
    var is_large_screen: Int = SystemInfoUtils.isLargeScreen()
    var baseband: String = SystemInfoUtils.getBasebandVersion()
}
