/*
 * Opens SPHelper's preferences with the application before any activity starts.
 */
package com.app.wlanpass

import android.app.Application
import com.app.wlanpass.utils.SPHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SPHelper.init(this)
    }
}
