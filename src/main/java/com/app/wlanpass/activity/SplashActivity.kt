/*
 * Shows the splash layout for three seconds, then runs the permission check. When the check's
 * two-argument callback fires, the first launch is recorded, MainActivity is started and the
 * splash is closed.
 */
package com.app.wlanpass.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.wlanpass.R
import com.app.wlanpass.utils.SPHelper
import com.zenronix.permissionlib.PermissionHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    /**
     * The scope is cancelled in onDestroy, so leaving the splash within three seconds stops the
     * pending jump.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        scope.launch {
            delay(3000)
            onJump()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    fun onJump() {
        PermissionHelper.checkPermissions(
            this, false, {}, { _, _ ->
                SPHelper.putFirstTime()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        )
    }
}
