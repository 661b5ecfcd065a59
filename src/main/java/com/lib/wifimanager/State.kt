/*
 * Enumerates five plain states, ENABLING through DISABLED plus UNKNOWN, with no fields or methods.
 */
package com.lib.wifimanager

enum class State {
    ENABLING,
    ENABLED,
    DISABLING,
    DISABLED,
    UNKNOWN
}
