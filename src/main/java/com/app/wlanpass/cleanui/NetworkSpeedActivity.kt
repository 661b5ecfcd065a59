/*
 * Measures download speed from the URL SPHelper supplies and shows the outcome in one TextView.
 * With no network it shows a message and stops. Otherwise the download runs on a separate thread,
 * because Android forbids network I/O on the main thread, and runOnUiThread posts the text back.
 */
package com.app.wlanpass.cleanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.app.wlanpass.utils.NetworkUtils
import com.app.wlanpass.utils.SPHelper
import java.io.IOException
import java.net.URL

class NetworkSpeedActivity : AppCompatActivity() {

    companion object {
        /**
         * The cap is checked before each read, so the count can pass 5 MiB (5,242,880 bytes) by
         * less than one 8,192-byte buffer.
         */
        private const val MAX_BYTES = 5 * 1024 * 1024

        fun start(context: Context) {
            context.startActivity(Intent(context, NetworkSpeedActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = TextView(this)
        setContentView(result)
        if (!NetworkUtils.hasNetwork(this)) {
            result.setText(R.string.current_not_network)
            return
        }
        result.setText(R.string.speed_testing)
        val url = SPHelper.getSpeedUrl()
        Thread { measure(url).let { runOnUiThread { result.text = it } } }.start()
    }

    private fun measure(url: String): String = try {
        val start = System.nanoTime()
        var bytes = 0L
        URL(url).openStream().use { input ->
            val buffer = ByteArray(8192)
            while (bytes < MAX_BYTES) bytes += input.read(buffer).takeIf { it >= 0 } ?: break
        }
        val seconds = (System.nanoTime() - start) / 1e9
        // For example, 200,000 bytes in 0.1 s give 2,000,000 / 1,048,576 ≈ 1.91 MB per second.
        getString(R.string.speed_result, bytes / seconds / (1024 * 1024))
    } catch (e: IOException) {
        getString(R.string.speed_failed)
    }
}
