/*
 * Resolves a color resource id to an ARGB value through ContextCompat, which also works on older
 * APIs.
 */
package com.app.wlanpass.extends_

import android.content.Context
import androidx.core.content.ContextCompat

fun getColorById(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)
