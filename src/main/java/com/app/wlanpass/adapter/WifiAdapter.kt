/*
 * Binds a list of IWifi to four row kinds. Position 0 is always a header showing the connection
 * state. Entries whose type() is "title" or "display_all" become section titles and an
 * expand/collapse row. Every other entry is a plain Wi-Fi row drawn by CommonAdapter. The expand
 * state lives in the adapter and is reported through the callback that setDataList installs;
 * setDataList also replaces the list and rebinds every row.
 */
package com.app.wlanpass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.wlanpass.R
import com.app.wlanpass.activity.WifiDetailActivity
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.databinding.ItemDisplayAllBinding
import com.app.wlanpass.databinding.ItemTitleBinding
import com.app.wlanpass.databinding.ItemWifiBinding
import com.app.wlanpass.databinding.LayoutWifiTopBinding
import com.app.wlanpass.utils.NetworkUtils
import com.app.wlanpass.utils.SPHelper
import com.lib.wifimanager.IWifi
import com.lib.wifimanager.WifiHelper
import com.zenronix.commonlib.CommonAdapter

/**
 * The incoming list is copied into a new mutable list, so later changes to the caller's list are
 * not seen until setDataList is called.
 */
class WifiAdapter(
    context: Context, itemLayout: Int, brId: Int, list: List<IWifi>,
    onItemClick: ((View, Int) -> Unit)?
) : CommonAdapter<IWifi>(
    context,
    itemLayout,
    brId,
    list.toMutableList(),
    onItemClick
) {

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_ITEM = 1
        const val TYPE_TITLE = 2
        const val TYPE_DISPLAY_ALL = 3
    }

    /**
     * Stays null until setDataList runs, so taps on the display-all row before then only rotate
     * the arrow.
     */
    private var displayAllCallback: ((Boolean) -> Unit)? = null
    /**
     * One flag is kept for the whole adapter, not one per row, and setDataList does not reset it.
     */
    private var isDisplayAllExpanding: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return when {
            // Index 0 is drawn as the header whatever its type() is, so the list's first entry
            // never appears as a Wi-Fi row.
            position == 0 -> TYPE_HEAD
            list[position].type() == "title" -> TYPE_TITLE
            list[position].type() == "display_all" -> TYPE_DISPLAY_ALL
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return when (viewType) {
            TYPE_HEAD -> {
                val headBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.layout_wifi_top, parent, false
                )
                HeadViewHolder(headBinding)
            }
            TYPE_TITLE -> {
                val titleBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_title, parent, false
                )
                TitleViewHolder(titleBinding)
            }
            TYPE_DISPLAY_ALL -> {
                val displayAllBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_display_all, parent, false
                )
                DisplayAllViewHolder(displayAllBinding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                val binding = holder.dataBinding as LayoutWifiTopBinding
                val tvDays = binding.commonTopLayout.installDays
                tvDays.text = context.getString(R.string.join_days, SPHelper.getFirstDays())

                // Scans the whole list, index 0 included, and takes the first entry that reports a
                // connection.
                val connectedWifi = list.find { it.isConnected() }
                if (connectedWifi != null) {
                    binding.wifiStatus.text = "恭喜你已成功上网"
                    binding.wifiName.text = connectedWifi.name()
                    binding.wifiConnectedIcon.visibility = View.VISIBLE

                    binding.connectedCheckNet.setOnClickListener {
                        NetworkSpeedActivity.start(context)
                    }
                    binding.connectedMore.setOnClickListener {
                        // The current link speed is written onto the item before the detail screen
                        // opens, so a link speed of 72 shows as "72Mbps".
                        val info = WifiHelper.getWiFiInfo(context)
                        connectedWifi.setSpeed(info.linkSpeed.toString() + "Mbps")
                        WifiDetailActivity.start(context, connectedWifi)
                    }
                    binding.connectedProtect.setOnClickListener {
                    }
                } else {
                    binding.wifiStatus.text = ""
                    binding.wifiConnectedIcon.visibility = View.GONE
                    // Only one header is ever bound, so these listeners are cleared. Otherwise,
                    // after a disconnect, they would still act on the previously connected
                    // network.
                    binding.connectedCheckNet.setOnClickListener(null)
                    binding.connectedMore.setOnClickListener(null)
                    if (NetworkUtils.hasNetwork(context)) {
                        binding.wifiName.text = context.getString(R.string.mobile_net_work)
                    } else {
                        binding.wifiName.text = context.getString(R.string.current_not_network)
                    }
                }
            }
            is TitleViewHolder -> {
                val titleBinding = holder.dataBinding as ItemTitleBinding
                titleBinding.title.text = list[position].name()
            }
            is DisplayAllViewHolder -> {
                val displayAllBinding = holder.dataBinding as ItemDisplayAllBinding
                displayAllBinding.displayAll.setOnClickListener {
                    // Each tap flips the flag and turns the arrow between 0° and 180°, then
                    // reports the new state, for example true after the first tap.
                    if (isDisplayAllExpanding) {
                        displayAllBinding.allImage.rotation =
                            0F
                        isDisplayAllExpanding = false
                    } else {
                        displayAllBinding.allImage.rotation =
                            180F
                        isDisplayAllExpanding = true
                    }
                    displayAllCallback?.invoke(isDisplayAllExpanding)
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
                val binding = holder.dataBinding as ItemWifiBinding
                // The position captured at bind time stays valid because setDataList refreshes
                // every row. The connect button forwards it to onItemClick, while the config
                // button opens that entry's detail screen.
                binding.wifiConnect.setOnClickListener { view ->
                    onItemClick?.invoke(view, position)
                }
                binding.wifiConfig.setOnClickListener {
                    WifiDetailActivity.start(context, list[position])
                }
            }
        }
    }

    class HeadViewHolder(headBinding: ViewDataBinding) : MyViewHolder(headBinding)

    class TitleViewHolder(titleBinding: ViewDataBinding) : MyViewHolder(titleBinding)

    class DisplayAllViewHolder(displayAllBinding: ViewDataBinding) : MyViewHolder(displayAllBinding)

    /**
     * Replaces the data with a copy of the new list and stores the callback. The full refresh
     * rebinds every row so that the captured positions match the new list.
     */
    fun setDataList(list: List<IWifi>, displayAllCallback: (Boolean) -> Unit) {
        this.list = list.toMutableList()
        this.displayAllCallback = displayAllCallback
        notifyDataSetChanged()
    }
}
