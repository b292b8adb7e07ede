/*
 * Robolectric tests that drive the app's screens and compare visible text, flattened by texts(),
 * with the catalogue data. The helpers start activities through a full lifecycle, flush the main
 * looper, find the upgrade dialog and click views by id. Each test follows one flow: launch with
 * the prompt and back-to-exit, the upgrade dialog's layout and callbacks, intro collapsing and
 * chip style, and the detail page with ads and episode switching.
 */
package com.media.xiaolandj

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.*
import android.widget.TextView
import androidx.fragment.app.*
import androidx.recyclerview.widget.*
import app.beunu.umaeqgr.R
import com.media.server.ContentServer
import com.media.xiaolandj.dialog.UpgradeDialog
import com.media.xiaolandj.ext.*
import com.media.xiaolandj.ui.play.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

fun texts(view: View): String = when {
    // Hidden views and all their children contribute nothing, so the result reflects only what is
    // shown.
    !view.isShown -> ""
    // Non-empty child texts are joined with "|", depth first; a group holding a shown title and a
    // hidden label gives just the title.
    view is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it != "" }.joinToString("|")
    else -> (view as? TextView)?.text?.toString() ?: ""
}

fun idle() = ShadowLooper.idleMainLooper()

/**
 * setup() runs the activity to resumed, then recreate() rebuilds it, so every returned screen has
 * been through one recreation; idle() then runs any posted work.
 */
fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().recreate().get().also { idle() }

/**
 * Starts whatever activity the launcher intent resolves to, rather than a fixed class.
 */
fun launchApp() = RuntimeEnvironment.getApplication().run { packageManager.getLaunchIntentForPackage(packageName)!! }
    .let { start(Class.forName(it.component!!.className).asSubclass(FragmentActivity::class.java), it) }

/**
 * single() fails unless exactly one UpgradeDialog is among the activity's fragments.
 */
fun FragmentActivity.prompt() = supportFragmentManager.fragments.single { it is UpgradeDialog }.requireView()

fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // A bare FragmentActivity that hosts views and dialogs built directly in a test.
    private fun screen() = start(FragmentActivity::class.java)

    @Test
    fun startShowsRecommendsAndPromptAndSecondBackExits() {
        val app = launchApp()
        val rv = app.findViewById<RecyclerView>(R.id.rv)!!
        // The recommend list holds two titles laid out in a two-column grid.
        assertEquals("归来|雾中" to 2, texts(rv) to (rv.layoutManager as GridLayoutManager).spanCount)
        rv.getChildAt(0).performClick()
        // Tapping the first item must start the detail activity carrying that item's id and pdId.
        assertEquals("${VideoDetailActivity::class.java.name} 1 p1", shadowOf(app).nextStartedActivity
            .run { "${component!!.className} ${getStringExtra("id")} ${getStringExtra("pdId")}" })
        assertEquals("发现新版本 1.1|取消|立即升级", texts(app.prompt()))
        // Short tips are centered in the dialog.
        assertEquals(Gravity.CENTER, app.prompt().findViewById<TextView>(R.id.txt_tips)!!.gravity)
        app.prompt().click(R.id.btn)
        // The upgrade button opens the download URL with ACTION_VIEW.
        assertEquals("${Intent.ACTION_VIEW} https://example.com/app.apk", shadowOf(app).nextStartedActivity.run { "$action $data" })
        app.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows the exit toast; the activity finishes only on the
        // second.
        assertEquals("再按一次退出" to false, ShadowToast.getTextOfLatestToast() to app.isFinishing)
        app.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.isFinishing)
    }

    @Test
    fun savePromptWithTallTipsAlignsTopScrollsAndDismissesBeforeEachCallback() {
        val showing = mutableListOf<Boolean>()
        // Forty lines make the tips taller than the dialog, which must then top-align them and
        // keep nested scrolling on.
        val tall = "新\n".repeat(40)
        lateinit var dialog: UpgradeDialog
        // Records whether the dialog is still showing at the moment each callback runs.
        val press = { showing += dialog.dialog!!.isShowing }
        dialog = UpgradeDialog(tall, true, press, press).apply { show(screen().supportFragmentManager, null) }
        idle()
        val view = dialog.requireView()
        assertEquals("$tall|保存|立即升级", texts(view))
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL to true,
            view.findViewById<TextView>(R.id.txt_tips)!!.gravity to view.findViewById<View>(R.id.scroll_tips)!!.isNestedScrollingEnabled)
        view.click(R.id.btn_save)
        view.click(R.id.btn)
        // Both entries are false, so the dialog is dismissed before the save and upgrade callbacks
        // run.
        assertEquals(listOf(false, false), showing)
    }

    @Test
    fun onlyCollapsedOverlongIntroIsCutBeforeLabelThatTogglesAndChipIsStyled() {
        val long = "很长的短剧简介，".repeat(40)
        for (text in listOf(long, "短")) {
            var toggled = 0
            // A 200 px width makes the long intro wrap.
            val view = TextView(screen()).also { (it.context as Activity).setContentView(it, ViewGroup.LayoutParams(200, -2)) }
            view.showSkitIntro(text, "展开", false) { toggled++ }
            idle()
            (view.text as? Spanned)?.getSpans(0, view.length(), ClickableSpan::class.java)?.forEach { it.onClick(view) }
            // After every clickable span is clicked, the long text must be cut to end with the
            // label and toggle exactly once, while the short text stays whole and never toggles.
            val cut = text == long
            assertEquals(cut to cut, (toggled == 1) to (view.text.endsWith("展开") && view.length() < text.length))
        }
        val chip = TextView(screen()).also { applyTheaterTitleChipStyle(it) }
        // The chip gets the accent color and an 11 px text size.
        assertEquals(chip.context.getColor(R.color.colorAccent) to 11f, chip.currentTextColor to chip.textSize)
    }

    @Test
    fun detailShowsPlaylistsEpisodesAndAdsAndEpisodeTapLoadsVideoWithoutThem() {
        // The ad config must be loaded before the detail screen starts, or its ads would not show.
        GlobalData.systemInfo = ContentServer.systemInfo()
        val b = start(VideoDetailActivity::class.java, Intent().putExtra("id", "1").putExtra("pdId", "p1"))
            .supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>()[0].binding
        assertEquals("广告 slot-1|归来|120浏览|小蓝|1.2万粉丝    8作品|36|收藏|都市|逆袭|选集|共2集|第1集|第2集|" +
            "片单优选|相关推荐|归来 第1集", texts(b.root))
        // The image ad and icon row are shown, the grid is hidden, and only the first episode is
        // selected.
        assertEquals(listOf(true, true, false, true, false), listOf(b.ivAd, b.iconAdRow, b.iconAdGrid).map { it.isShown } +
            listOf(0, 1).map { b.rvAnthology.getChildAt(it).isSelected })
        // Cleared so that the next detail bind finds no ad config.
        GlobalData.systemInfo = null
        b.rvAnthology.getChildAt(1).performClick()
        idle()
        // The episode tap rebinds the same fragment to video 2 with no ads.
        assertEquals("雾中|5浏览|阿雾|90粉丝    1作品|赞|已收藏|悬疑|为你推荐|归来|雾中", texts(b.root))
        // The second video's pager has a single page.
        assertEquals(1, b.vp.adapter!!.itemCount)
        assertFalse(b.ivAd.isShown || b.iconAdRow.isShown)
    }
}

/** Not a test: prints what the app shows. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    /**
     * Prints the launch screen and prompt text instead of asserting anything.
     */
    @Test
    fun start() = launchApp().let { println("Screen: ${texts(it.window.decorView)}\nUpgrade prompt: ${texts(it.prompt())}") }
}
