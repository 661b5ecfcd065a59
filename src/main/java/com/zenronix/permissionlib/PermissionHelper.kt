/*
 * Requests every permission the manifest declares that is not yet granted, then reports the
 * result. If nothing is missing, onResult gets all declared permissions and an empty denied list
 * at once.
 */
package com.zenronix.permissionlib

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun checkPermissions(
        activity: ComponentActivity, mustGrantAll: Boolean, onDenied: () -> Unit,
        onResult: (granted: List<String>, denied: List<String>) -> Unit
    ) {
        val declared = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty().toList()
        val missing = declared.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(declared, missing)
            return
        }
        activity.activityResultRegistry.register(
            "permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->
            val denied = missing.filter { answers[it] != true }
            // For example, with A, B and C declared, B and C missing, B granted and C refused:
            // denied is C and granted is A and B. With mustGrantAll set, only onDenied runs.
            if (mustGrantAll && denied.isNotEmpty()) onDenied() else onResult(declared - denied, denied)
        }.launch(missing.toTypedArray())
    }
}
