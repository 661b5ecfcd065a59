/*
 * Hosts the app's main screen: three fragments in a ViewPager2 driven by a bottom TabLayout, with
 * the middle (Wi-Fi) page shown first. Each tab gets a custom view that changeTabView restyles
 * from the tab's selected state, both when tabs are built and on every selection change. After a
 * restore, the fragment fields are re-pointed at the instances the fragment manager already holds.
 * The Wi-Fi fragment's callback then keeps currentWifi updated and passes each new value on to the
 * discover fragment.
 */
package com.app.wlanpass.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.wlanpass.R
import com.app.wlanpass.databinding.ActivityMainBinding
import com.app.wlanpass.extends_.getColorById
import com.app.wlanpass.fragment.DiscoverFragment
import com.app.wlanpass.fragment.MineFragment
import com.app.wlanpass.fragment.WifiFragment
import com.app.wlanpass.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.wifimanager.IWifi
import com.zenronix.commonlib.BaseActivity

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main) {

    private var currentWifi: IWifi? = null
    /**
     * These are vars so initView can swap them for the restored instances before the Wi-Fi
     * callback is registered on them.
     */
    private var wifiFragment = WifiFragment()
    private var discoverFragment = DiscoverFragment()

    /**
     * The order fixes tab positions: 0 discover, 1 Wi-Fi, 2 mine. The icon lists and the tabs
     * string array are read by the same index.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        discoverFragment,
        wifiFragment,
        MineFragment()
    )

    /**
     * Indexed by tab position, so it must have as many entries as fragments. For example, a
     * selected position 0 shows tab_faxian_on.
     */
    private val selectedIcons = mutableListOf(
        R.drawable.tab_faxian_on,
        R.drawable.tab_wifi_on,
        R.drawable.tab_wode893d9_on
    )
    private val unSelectedIcons = mutableListOf(
        R.drawable.tab_faxian_off,
        R.drawable.tab_wifi_off,
        R.drawable.tab_wode893d9_off
    )

    /**
     * Lazy, so the string array is only read when the first tab is configured, after the activity
     * has a context.
     */
    private val tabsName by lazy {
        resources.getStringArray(R.array.tabs)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After a restore the pager keeps the restored fragments.
        supportFragmentManager.fragments.forEach {
            if (it is WifiFragment) wifiFragment = it
            if (it is DiscoverFragment) discoverFragment = it
        }
        dataBinding.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // With a limit of 3, every page stays created, so switching tabs does not destroy and
        // recreate the fragments.
        dataBinding.mainViewpager.offscreenPageLimit = fragments.size
        // Swiping is turned off, so pages change only through the tabs.
        dataBinding.mainViewpager.isUserInputEnabled = false

        // The two false flags turn off auto-refresh on adapter changes and smooth scrolling on tab
        // clicks.
        TabLayoutMediator(
            dataBinding.bottomTab,
            dataBinding.mainViewpager,
            false,
            false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.main_tab_layout)
                    changeTabView(tab, position)
                    // Tab 1 is selected while the tabs are being built, so the bar opens on the
                    // Wi-Fi tab. currentItem = 1 below keeps the pager on the same page.
                    if (position == 1) {
                        dataBinding.bottomTab.selectTab(tab)
                    }
                }
            }).attach()

        dataBinding.bottomTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, but changeTabView ignores a null tab
                // anyway.
                changeTabView(tab, tab?.position ?: 0)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabView(tab, tab?.position ?: 0)
            }
        })

        dataBinding.mainViewpager.currentItem = 1

        // The callback is set on wifiFragment after the restore swap, so it lands on the fragment
        // that is actually shown.
        wifiFragment.setWifiCallback {
            currentWifi = it
            discoverFragment.refreshWifi(it)
        }
    }

    /**
     * Looks up the icon and title in the tab's custom view. The selected flag picks the on/off
     * icon and the colorPrimary/normal text colour. If tabsName holds an empty string at that
     * position, the title is hidden.
     */
    fun changeTabView(tab: TabLayout.Tab?, position: Int) {
        tab?.run {
            val icon = view.findViewById<ImageView>(R.id.icon)
            val icons = if (isSelected) selectedIcons else unSelectedIcons
            icon.setImageResource(icons[position])
            val title = view.findViewById<TextView>(R.id.title)
            title.text = tabsName[position]
            title.setTextColor(
                getColorById(
                    this@MainActivity,
                    if (isSelected) R.color.colorPrimary else R.color.normal_text_color
                )
            )
            title.visibility = if (TextUtils.isEmpty(title.text)) View.GONE else View.VISIBLE
        }
    }
}
