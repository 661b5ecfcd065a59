/*
 * Shows one network's details as plain text. start packs the IWifi into the launching intent as a
 * Serializable extra, and onCreate reads it back under the same "wifi" key.
 */
package com.app.wlanpass.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.lib.wifimanager.IWifi

class WifiDetailActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, wifi: IWifi) {
            context.startActivity(Intent(context, WifiDetailActivity::class.java).putExtra("wifi", wifi))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wifi = intent.getSerializableExtra("wifi") as IWifi
        // A null speed() adds nothing, so the text ends after the signal level.
        val speed = wifi.speed()?.let { getString(R.string.wifi_speed, it) } ?: ""
        setContentView(TextView(this).also {
            it.text = getString(R.string.wifi_detail, wifi.name(), wifi.type(), wifi.level()) + speed
        })
    }
}
