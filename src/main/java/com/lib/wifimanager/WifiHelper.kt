/*
 * Wraps WifiManager. It reads the radio state, turns scan results into IWifi rows with the
 * connected one marked, and joins a network by reusing its saved configuration or adding a new
 * one.
 */
package com.lib.wifimanager

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

object WifiHelper {
    const val OPEN = "OPEN"

    private fun manager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun getWiFiInfo(context: Context): WifiInfo = manager(context).connectionInfo

    fun getState(context: Context): State = when (manager(context).wifiState) {
        WifiManager.WIFI_STATE_ENABLING -> State.ENABLING
        WifiManager.WIFI_STATE_ENABLED -> State.ENABLED
        WifiManager.WIFI_STATE_DISABLING -> State.DISABLING
        WifiManager.WIFI_STATE_DISABLED -> State.DISABLED
        else -> State.UNKNOWN
    }

    fun getWifiList(context: Context): List<IWifi> {
        // WifiInfo quotes the SSID, so the quotes are stripped before comparing it with scan
        // SSIDs.
        val connectedSsid = getWiFiInfo(context).ssid?.removeSurrounding("\"")
        // Sorting strongest first before distinctBy keeps each SSID's strongest result; for
        // example, Cafe at -50 and -90 leaves a single Cafe at -50.
        return manager(context).scanResults.orEmpty().filter { it.SSID.isNotBlank() }
            .sortedByDescending { it.level }.distinctBy { it.SSID }
            .map {
                // The leftmost match wins: "[WPA2-PSK-CCMP]" gives WPA2, and "[ESS]" matches
                // nothing and gives OPEN.
                val security = Regex("WPA3|WPA2|WPA|WEP").find(it.capabilities)?.value ?: OPEN
                Wifi(security, it.SSID, it.level, it.SSID == connectedSsid)
            }
    }

    fun isSaved(context: Context, wifi: IWifi) = saved(manager(context), wifi) != null

    /**
     * Saved configurations store SSIDs in quotes, hence the quoted name. A null list gives null,
     * so the network counts as not saved.
     */
    private fun saved(manager: WifiManager, wifi: IWifi) =
        manager.configuredNetworks?.find { it.SSID == "\"${wifi.name()}\"" }

    fun connect(context: Context, wifi: IWifi, password: String? = null): Boolean {
        val manager = manager(context)
        // A saved network keeps its stored credentials and ignores password. A new one is open
        // when password is null and uses a quoted PSK otherwise.
        val id = saved(manager, wifi)?.networkId ?: manager.addNetwork(WifiConfiguration().apply {
            SSID = "\"${wifi.name()}\""
            if (password == null) {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else {
                preSharedKey = "\"$password\""
            }
        })
        return manager.enableNetwork(id, true)
    }
}
