/*
 * Entry activity: it fetches system info and stores it globally, shows the recommend list, routes
 * back presses through an exit-confirm callback, and offers an upgrade dialog when tips are
 * present.
 */
package com.media.xiaolandj.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.media.server.ContentServer
import com.media.xiaolandj.GlobalData
import com.media.xiaolandj.dialog.UpgradeDialog
import com.media.xiaolandj.ext.ExitConfirmCallback
import com.media.xiaolandj.ui.play.VideoMoreListFragment
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched synchronously and stored before any fragment work, so readers of GlobalData see
        // it.
        val info = ContentServer.systemInfo().also { GlobalData.systemInfo = it }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, VideoMoreListFragment.newInstance(null)).commit()
        onBackPressedDispatcher.addCallback(this, ExitConfirmCallback(Ref.LongRef().apply { element = -1 }, 2000, this))
        // Skipped when tips is null or empty; the confirm action opens downloadUrl with
        // ACTION_VIEW.
        if (!info?.tips.isNullOrEmpty()) UpgradeDialog(info?.tips, false, {}) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info?.downloadUrl)))
        }.show(supportFragmentManager, "upgrade")
    }
}
