/*
 * Shows the current network's name, or a no-network message, in one TextView. refreshWifi may run
 * before or after the view exists: show skips the write while wifiName is null, and onCreateView
 * shows whatever was stored.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.wlanpass.R
import com.lib.wifimanager.IWifi

class DiscoverFragment : Fragment() {
    private var wifi: IWifi? = null
    private var wifiName: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = TextView(requireContext()).also {
        wifiName = it
        show()
    }

    fun refreshWifi(wifi: IWifi) {
        this.wifi = wifi
        show()
    }

    private fun show() {
        wifiName?.text = wifi?.name() ?: getString(R.string.current_not_network)
    }
}
