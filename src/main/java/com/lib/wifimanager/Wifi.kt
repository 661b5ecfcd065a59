/*
 * Holds fixed network fields plus a speed that setSpeed may fill in later. Level, connection and
 * speed default to 0, false and null.
 */
package com.lib.wifimanager

class Wifi(
    private val type: String, private val name: String, private val level: Int = 0,
    private val connected: Boolean = false, private var speed: String? = null
) : IWifi {
    override fun type() = type

    override fun name() = name

    override fun level() = level

    override fun isConnected() = connected

    override fun speed() = speed

    override fun setSpeed(speed: String) {
        this.speed = speed
    }
}
