/*
 * Extends Serializable so a network can travel as an Intent extra to its detail screen.
 */
package com.lib.wifimanager

import java.io.Serializable

interface IWifi : Serializable {
    /** "title", "display_all", or a network's security, such as "WPA2" or [WifiHelper.OPEN]. */
    fun type(): String

    fun name(): String

    fun level(): Int

    fun isConnected(): Boolean

    fun speed(): String?

    fun setSpeed(speed: String)
}
