/*
 * Shows one TextView with the build's version name formatted into the version string resource.
 */
package com.app.wlanpass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.wlanpass.BuildConfig
import com.app.wlanpass.R

class MineFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = TextView(requireContext()).also {
        it.text = getString(R.string.version, BuildConfig.VERSION_NAME)
    }
}
