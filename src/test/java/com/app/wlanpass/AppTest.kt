/*
 * Robolectric tests that drive the app with shadowed WiFi, connectivity, telephony and permission
 * services. Top-level helpers fake scan results and the connection, start activities and advance
 * the paused main looper. Each test then checks shown texts, list rows, started intents or stored
 * networks. AppStart instead renders the main screen to an image and prints its visible texts.
 */
package com.app.wlanpass

import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.GET_PERMISSIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.*
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.app.wlanpass.activity.*
import com.app.wlanpass.cleanui.NetworkSpeedActivity
import com.app.wlanpass.databinding.*
import com.app.wlanpass.utils.SPHelper
import com.sun.net.httpserver.HttpServer
import com.zenronix.commonlib.CommonAdapter
import com.zenronix.commonlib.DeviceUtil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * WifiHelper maps the default capabilities to WPA2; "[ESS]" names no cipher and gives an open
 * network.
 */
fun scan(ssid: String, level: Int, capabilities: String = "[WPA2-PSK-CCMP]") =
    ScanResult().also { it.SSID = ssid; it.level = level; it.capabilities = capabilities }

fun setRadio(connected: String?, results: List<ScanResult>) {
    val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java))
    wifi.setScanResults(results)
    wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
        // When connected is null the SSID stays unset, so no scan row counts as connected.
        connected?.let { ssid -> shadowOf(it).setSSID(ssid) }
        // The detail test expects this 72 in Home's speed line.
        shadowOf(it).setLinkSpeed(72)
    })
}

/**
 * setup runs create, start and resume, so the activity is live on return; a null intent means the
 * default launch intent.
 */
fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

/**
 * Advances the paused main looper's clock by millis and runs whatever falls due; 0 runs only tasks
 * already due.
 */
fun idle(millis: Long = 0) = shadowOf(getMainLooper()).idleFor(millis, MILLISECONDS)

/**
 * Reads the TextView an activity set as its whole content view.
 */
fun shownText(activity: Activity) =
    (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString()

/**
 * The tall screen lets every list row be laid out, so findViewHolderForAdapterPosition finds a
 * holder for each position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(WifiManager::class.java)!!
    // Setting its active network to null makes NetworkUtils.hasNetwork return false.
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private lateinit var main: MainActivity

    private fun assertOpensMain(splash: SplashActivity) {
        // The splash must both start MainActivity and finish itself.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensMainAfterThreeSecondsWhetherPermissionsAreGrantedOrDeniedAndKeepsFirstTime() {
        val declared = app.packageManager.getPackageInfo(app.packageName, GET_PERMISSIONS).requestedPermissions!!
        shadowOf(app).grantPermissions(*declared)
        var splash = start(SplashActivity::class.java)
        // Nothing has started at 2,800 ms; 200 ms more reaches 3,000 ms, and then Main starts.
        idle(2800)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        assertOpensMain(splash)
        assertEquals(1L, SPHelper.getFirstDays())

        // Backdates the first start by three DAY_MILLIS (3 × 86,400,000 ms). The later count of 4
        // shows the value was kept, since a rewrite would give 1.
        SPHelper.sp.edit().putLong("first_time", System.currentTimeMillis() - 3 * 86_400_000L).commit()
        shadowOf(app).denyPermissions(*declared)
        splash = start(SplashActivity::class.java)
        idle(3000)
        val asked = shadowOf(splash).lastRequestedPermission
        // Refuses every requested permission; Main must open anyway.
        val answers = IntArray(asked.requestedPermissions.size) { PERMISSION_DENIED }
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers)
        assertOpensMain(splash)
        assertEquals(4L, SPHelper.getFirstDays())
    }

    @Test
    fun mainOpensOnWifiTabAndRestylesTabsOnSelect() {
        main = start(MainActivity::class.java)
        val on = main.getColor(R.color.colorPrimary)
        // Builds one string per tab: its title, whether its color is colorPrimary, and the icon's
        // resource entry name.
        fun styles() = (0..2).map {
            val tab = main.dataBinding.bottomTab.getTabAt(it)!!.view
            val title = tab.findViewById<TextView>(R.id.title)!!
            val icon = shadowOf(tab.findViewById<ImageView>(R.id.icon)!!.drawable).createdFromResId
            "${title.text} ${title.currentTextColor == on} ${main.resources.getResourceEntryName(icon)}"
        }
        assertEquals(1, main.dataBinding.mainViewpager.currentItem)
        assertEquals(listOf("发现 false tab_faxian_off", "WiFi true tab_wifi_on", "我的 false tab_wode893d9_off"), styles())
        // Selecting tab 0 must move the pager and swap the on and off styles.
        main.dataBinding.bottomTab.getTabAt(0)!!.select()
        idle()
        assertEquals(0, main.dataBinding.mainViewpager.currentItem)
        assertEquals(listOf("发现 true tab_faxian_on", "WiFi false tab_wifi_off", "我的 false tab_wode893d9_off"), styles())
    }

    private fun launch(connected: String?, vararg results: ScanResult): RecyclerView {
        setRadio(connected, results.toList())
        main = start(MainActivity::class.java)
        idle()
        // ViewPager2 tags its fragments "f" plus the item id, so f1 is page 1, the WiFi list,
        // whose root view is the RecyclerView.
        return main.supportFragmentManager.findFragmentByTag("f1")!!.requireView() as RecyclerView
    }

    private fun RecyclerView.row(position: Int) =
        (findViewHolderForAdapterPosition(position) as CommonAdapter.MyViewHolder).dataBinding

    // Header rows give install days and name; the display-all row gives its image rotation, 0 when
    // collapsed and 180 when expanded.
    private fun RecyclerView.rows() = (0 until adapter!!.itemCount).map {
        when (val row = row(it)) {
            is LayoutWifiTopBinding -> "${row.commonTopLayout.installDays.text} ${row.wifiName.text}"
            is ItemTitleBinding -> row.title.text
            is ItemWifiBinding -> row.wifiName.text
            else -> "all " + (row as ItemDisplayAllBinding).allImage.rotation
        }.toString()
    }

    private fun page(tag: String) = (main.supportFragmentManager.findFragmentByTag(tag)!!.requireView() as TextView).text

    // Opens the detail screen with the intent Main started last.
    private fun detail() = shownText(start(WifiDetailActivity::class.java, shadowOf(main).nextStartedActivity))

    @Test
    fun wifiPageListsScanDisplaysAllAndOpensDetails() {
        // After the blank SSID is dropped, the list is sorted by level and the stronger Cafe is
        // kept: Home (connected), Cafe, Office, Shop, Park. Home goes to the header and three
        // others show before the display-all row.
        val list = launch("Home", scan("Cafe", -50), scan("", -30), scan("Home", -40),
            scan("Office", -60, "[ESS]"), scan("Cafe", -90), scan("Shop", -70), scan("Park", -80))
        val few = listOf("已加入1天 Home", "附近WiFi", "Cafe", "Office", "Shop")
        assertEquals(few + "all 0.0", list.rows())
        assertEquals("Home", page("f0"))
        assertTrue(page("f2").contains("1.6.7"))

        (list.row(5) as ItemDisplayAllBinding).displayAll.performClick()
        idle()
        // Expanding from row 5 adds Park and turns the image to 180. The display-all row moves to
        // position 6, where the next click collapses it.
        assertEquals(few + "Park" + "all 180.0", list.rows())
        (list.row(6) as ItemDisplayAllBinding).displayAll.performClick()
        idle()
        assertEquals(few + "all 0.0", list.rows())

        (list.row(0) as LayoutWifiTopBinding).connectedMore.performClick()
        // Home's detail carries WPA2, -40 and the 72 link speed; Office at row 3 is open and has
        // no speed line.
        assertEquals("名称：Home\n加密：WPA2\n信号：-40dBm\n速度：72Mbps", detail())
        (list.row(3) as ItemWifiBinding).wifiConfig.performClick()
        assertEquals("名称：Office\n加密：OPEN\n信号：-60dBm", detail())
        // A recreated Main must fill the Discover page with the connected name again.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        idle()
        assertEquals("Home", page("f0"))
    }

    @Test
    fun headerWithoutWifiTellsMobileDataFromNoNetwork() {
        val list = launch("Home", scan("Home", -40))
        // Drops WiFi but keeps the active network. Clicking row 2, which is display-all because no
        // others are listed, forces a refresh.
        setRadio(null, listOf())
        (list.row(2) as ItemDisplayAllBinding).displayAll.performClick()
        idle()
        val top = list.row(0) as LayoutWifiTopBinding
        // The header falls back to the mobile-network text, with no status, no icon and no click
        // handler on more.
        assertEquals("已加入1天 移动网络", list.rows()[0])
        assertEquals("" to View.GONE, top.wifiStatus.text.toString() to top.wifiConnectedIcon.visibility)
        assertFalse(top.connectedMore.hasOnClickListeners())
        // With no network at all, the header and the Discover page both show the no-network text.
        connectivity.setActiveNetworkInfo(null)
        assertEquals("已加入1天 当前无网络", launch(null).rows()[0])
        assertEquals("当前无网络", page("f0"))
    }

    // Finds the configured network the shadow enabled last.
    private fun joined() = wifiManager.configuredNetworks.first {
        it.networkId == shadowOf(wifiManager).lastEnabledNetwork.first
    }

    @Test
    fun connectJoinsOpenAtOnceAndSecuredWithTypedPassword() {
        // With nothing connected, row 0 is the placeholder header, 1 the title, 2 Cafe (WPA2), 3
        // Office (open) and 4 display-all.
        val list = launch(null, scan("Cafe", -50), scan("Office", -60, "[ESS]"))
        (list.row(3) as ItemWifiBinding).wifiConnect.performClick()
        idle()
        // Office is open, so it is joined without a dialog.
        assertEquals("\"Office\"", joined().SSID)
        // The empty password only raises a toast; "secret" then adds Cafe, making two configured
        // networks.
        for (password in listOf("", "secret")) {
            (list.row(2) as ItemWifiBinding).wifiConnect.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(password)
            dialog.getButton(BUTTON_POSITIVE).performClick()
            idle()
        }
        assertEquals(app.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(2, wifiManager.configuredNetworks.size)
        // Both the SSID and the key are stored in quotes.
        assertEquals("\"Cafe\"" to "\"secret\"", joined().SSID to joined().preSharedKey)
    }

    private fun measure(url: String): String {
        SPHelper.sp.edit().putString(SPHelper.SPEED_URL, url).commit()
        val activity = start(NetworkSpeedActivity::class.java)
        // Polls for up to about five seconds (100 × 50 ms), idling the looper so the posted result
        // can show, until the text leaves the testing message.
        repeat(100) {
            idle()
            if (shownText(activity) != activity.getString(R.string.speed_testing)) return shownText(activity)
            Thread.sleep(50)
        }
        return shownText(activity)
    }

    @Test
    fun networkCheckMeasuresLocalDownloadOrFails() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of 0 makes HttpServer send a chunked body, here 200,000 zero bytes, so the
        // client reads until the end of the stream.
        server.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write(ByteArray(200_000)) } }
        server.start()
        // Any figure with two decimals passes, because the timing varies.
        assertTrue(measure("http://127.0.0.1:${server.address.port}/").matches(Regex("\\d+\\.\\d\\dMB/s")))
        server.stop(0)
        // A port freed by closing its ServerSocket has no listener, so the connection fails and
        // the failure text appears.
        val nothing = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        assertEquals("测速失败", measure(nothing))
        connectivity.setActiveNetworkInfo(null)
        // Without a network, the check stops before any download.
        assertEquals("当前无网络", measure(nothing))
    }

    @Test
    fun imeiIsEmptyFromApi29AndTheLowerSlotsOnPWithPermission() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setImei(0, "869999999999999")
        telephony.setImei(1, "351111111111111")
        // Expects an empty IMEI at the default SDK level, an empty one on P without
        // READ_PHONE_STATE, and slot 1's value once the permission is granted.
        assertEquals("", DeviceUtil.getImei(app))
        // Makes the code see Android P by rewriting Build.VERSION.SDK_INT.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        assertEquals("", DeviceUtil.getImei(app))
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        assertEquals("351111111111111", DeviceUtil.getImei(app))
    }

    @Test
    fun aidIsTheAndroidIdOfTheSettings() {
        // The ANDROID_ID value written here must come back unchanged from getAid.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", DeviceUtil.getAid(app))
    }
}

/** The README's start (not in the default run): the host's part only. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Network names come from the networks system property. A trailing * marks the connected
        // one, and signal levels fall by 10 from -40 in list order.
        val names = System.getProperty("networks", "Home*,Cafe,Office").split(",")
        setRadio(names.find { it.endsWith("*") }?.removeSuffix("*"),
            names.mapIndexed { i, name -> scan(name.removeSuffix("*"), -40 - 10 * i) })
        val splash = start(SplashActivity::class.java)
        idle(3000)
        // If permissions were requested, grants them all and answers with zeros, which equal
        // PERMISSION_GRANTED.
        shadowOf(splash).lastRequestedPermission?.let {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*it.requestedPermissions)
            splash.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
        }
        val screen = start(MainActivity::class.java, shadowOf(splash).nextStartedActivity).window.decorView
        idle()
        // Collects the texts of TextViews that are shown and at least partly on screen, descending
        // through view groups.
        fun texts(view: View): List<CharSequence> = when {
            !view.isShown || !view.getGlobalVisibleRect(Rect()) -> listOf()
            view is TextView -> listOf(view.text)
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }
        println(texts(screen).joinToString("\n"))
        // NATIVE graphics mode lets draw fill the bitmap with real pixels. The target directory
        // must exist for the PNG to be written.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
