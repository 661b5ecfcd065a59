/*
 * Lists scanned networks in a RecyclerView through WifiAdapter and joins the one clicked. Each
 * resume rebuilds the rows from a fresh scan and passes the connected network to the registered
 * callback. The display-all row's callback flips the expand flag and rebuilds. Open or saved
 * networks are joined at once; others first ask for a password.
 */
package com.app.wlanpass.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.BR
import com.app.wlanpass.R
import com.app.wlanpass.adapter.WifiAdapter
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.State
import com.lib.wifimanager.Wifi
import com.lib.wifimanager.WifiHelper

/**
 * Number of networks shown under the title while the list is collapsed.
 */
private const val FEW = 3

class WifiFragment : Fragment() {

    private var wifiCallback: ((IWifi) -> Unit)? = null
    private var displayAll = false
    private lateinit var adapter: WifiAdapter

    fun setWifiCallback(callback: (IWifi) -> Unit) {
        wifiCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        adapter = WifiAdapter(requireContext(), R.layout.item_wifi, BR.item, emptyList()) { _, position ->
            connect(adapter.list[position])
        }
        return RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        // With WiFi not fully enabled, the list keeps its previous rows, which are empty on the
        // first resume.
        if (WifiHelper.getState(requireContext()) != State.ENABLED) {
            return
        }
        val wifis = WifiHelper.getWifiList(requireContext())
        val connected = wifis.find { it.isConnected() }
        // Wifi does not override equals, so minus removes by identity. This works because
        // connected is taken from wifis itself.
        val others = wifis - listOfNotNull(connected)
        // Row 0 is always the header (an empty placeholder when nothing is connected) and row 1
        // the title. For example, with Home connected and Cafe, Office, Shop and Park nearby, the
        // rows are Home, title, Cafe, Office, Shop, display_all; expanded, Park comes before
        // display_all.
        val rows = listOf(connected ?: Wifi("", ""), Wifi("title", getString(R.string.nearby_wifi))) +
                (if (displayAll) others else others.take(FEW)) + Wifi("display_all", "")
        adapter.setDataList(rows) {
            displayAll = it
            refresh()
        }
        connected?.let { wifiCallback?.invoke(it) }
    }

    private fun connect(wifi: IWifi) {
        // A saved network reuses its stored configuration, so no password is asked for.
        if (wifi.type() == WifiHelper.OPEN || WifiHelper.isSaved(requireContext(), wifi)) {
            WifiHelper.connect(requireContext(), wifi)
            refresh()
            return
        }
        val password = EditText(requireContext())
        password.setHint(R.string.password_hint)
        AlertDialog.Builder(requireContext()).setTitle(wifi.name()).setView(password)
            .setPositiveButton(R.string.connect) { _, _ ->
                if (password.text.isEmpty()) {
                    // An empty password only shows the hint as a toast and joins nothing. The
                    // dialog still closes, because AlertDialog buttons dismiss it.
                    Toast.makeText(requireContext(), R.string.password_hint, Toast.LENGTH_SHORT).show()
                } else {
                    WifiHelper.connect(requireContext(), wifi, password.text.toString())
                    refresh()
                }
            }.show()
    }
}
