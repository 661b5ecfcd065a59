/*
 * Wraps the app's private "wlanpass" preferences. init must run first, because the lateinit fields
 * are unset until then.
 */
package com.app.wlanpass.utils

import android.content.Context
import android.content.SharedPreferences
import com.app.wlanpass.R

object SPHelper {
    private const val FIRST_TIME = "first_time"
    const val SPEED_URL = "speed_url"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private lateinit var context: Context
    lateinit var sp: SharedPreferences

    fun init(context: Context) {
        this.context = context
        sp = context.getSharedPreferences("wlanpass", Context.MODE_PRIVATE)
    }

    fun putFirstTime() {
        if (!sp.contains(FIRST_TIME)) {
            sp.edit().putLong(FIRST_TIME, System.currentTimeMillis()).apply()
        }
    }

    fun getFirstDays(): Long {
        val now = System.currentTimeMillis()
        // Counts days from the stored first time, starting at 1. A value stored three days ago
        // gives 3 + 1 = 4; a missing key uses now and gives 1.
        return (now - sp.getLong(FIRST_TIME, now)) / DAY_MILLIS + 1
    }

    /**
     * A stored URL takes precedence over the speed_url string resource.
     */
    fun getSpeedUrl(): String = sp.getString(SPEED_URL, null) ?: context.getString(R.string.speed_url)
}
