/*
 * Reads CPU details for core 0 from kernel files: frequencies from cpufreq sysfs entries and the
 * model from /proc/cpuinfo. The current frequency and the model are read directly through a file
 * reader, while the minimum and maximum come from running cat as a child process. The functions
 * share no state, and read failures are printed and become "N/A" for frequencies or null for the
 * model.
 */
package com.gallalor.common.utils.device

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException

object CpuUtils {

    /**
     * Returns cpu0's current scaling frequency as the kernel writes it, taken from the file's
     * first line and trimmed; "N/A" if the file is missing or cannot be read.
     */
    fun getCurrentCpuFreq(): String {
        var result = "N/A"
        try {
            val fr = FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")
            val br = BufferedReader(fr)
            val text = br.use { it.readLine() }
            result = text.trim()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Collects all of cat's stdout for cpu0's maximum frequency file, so a value longer than the
     * 24-byte buffer is still joined; "N/A" on an I/O failure.
     */
    fun getMaxCpuFreq(): String {
        var result = ""
        val cmd: ProcessBuilder
        try {
            val args = arrayOf("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
            cmd = ProcessBuilder(*args)
            val process = cmd.start()
            val inputStream = process.inputStream
            val re = ByteArray(24)
            var count: Int
            // Each chunk converts only the bytes just read; trim at the end strips trailing
            // whitespace.
            while (inputStream.read(re).also { count = it } != -1) {
                result = result + String(re, 0, count)
            }
            inputStream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            result = "N/A"
        }
        return result.trim()
    }

    /**
     * Splits the first line of /proc/cpuinfo once, at the colon and the whitespace after it, and
     * returns the right side, so "Processor\t: AArch64 Processor rev 4" yields "AArch64 Processor
     * rev 4"; null if the file cannot be read.
     */
    fun getCpuModel(): String? {
        return try {
            val fr = FileReader("/proc/cpuinfo")
            val br = BufferedReader(fr)
            val text = br.use { it.readLine() }
            text.split(":\\s+".toRegex(), 2).toTypedArray()[1]
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads cpu0's minimum frequency file the same way getMaxCpuFreq reads the maximum.
     */
    fun getMinCpuFreq(): String {
        var result = ""
        val cmd: ProcessBuilder
        try {
            val args = arrayOf("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")
            cmd = ProcessBuilder(*args)
            val process = cmd.start()
            val inputStream = process.inputStream
            val re = ByteArray(24)
            var count: Int
            while (inputStream.read(re).also { count = it } != -1) {
                result = result + String(re, 0, count)
            }
            inputStream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            result = "N/A"
        }
        return result.trim()
    }
}
