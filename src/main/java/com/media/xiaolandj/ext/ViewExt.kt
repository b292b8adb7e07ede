/*
 * View helpers that load images with Glide, turn an intro's tail into a clickable toggle, and lay
 * out channel ads as icons, an image ad and an SDK slot.
 */
package com.media.xiaolandj.ext

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.*
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.beunu.umaeqgr.R
import com.adsdk.AdSdk
import com.bumptech.glide.Glide
import com.drake.brv.utils.*
import com.media.xiaolandj.entity.*

fun setClickAction(view: View, action: () -> Unit) = view.setOnClickListener { action() }

fun ImageView.loadImage(url: String?, circle: Boolean) =
    Glide.with(this).load(url).let { if (circle) it.circleCrop() else it }.into(this)

/**
 * The span covers the last expand.length characters, so expand must be a suffix of text; for
 * example, "abc展开" with "展开" spans 3 to 5. A null expand leaves plain text.
 */
fun setSkitIntroText(textView: TextView, onToggle: () -> Unit, text: String, expand: String?) {
    textView.text = if (expand == null) text else SpannableString(text).apply {
        setSpan(SkitIntroClickSpan(textView, onToggle), text.length - expand.length, text.length, 0)
        // Without a link movement method, the clickable span never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun refreshTextLayout(textView: TextView) = textView.requestLayout()

fun showChannelHomeAd(
    config: ChannelAdSlotConfig?, iconGrid: RecyclerView, iconRow: RecyclerView, image1: ImageView, image2: ImageView,
    sdkContainer: FrameLayout, sdkAdId: String?, iconsInGrid: Boolean
) {
    val icons = config?.iconAds.orEmpty()
    // At most one icon list is shown, and neither is shown when there are no icons.
    iconGrid.isVisible = iconsInGrid && icons.isNotEmpty()
    iconRow.isVisible = !iconsInGrid && icons.isNotEmpty()
    (if (iconsInGrid) iconGrid else iconRow).setup {
        addType<Ad>(R.layout.item_icon_ad)
        onBind { (itemView as ImageView).loadImage(getModel<Ad>().image, false) }
    }.models = icons
    // Both image views show the same image ad, or both hide when there is none.
    setOf(image1, image2).forEach { it.isVisible = config?.imageAd != null; it.loadImage(config?.imageAd?.image, false) }
    // Cleared first so that repeated calls don't stack SDK ads.
    sdkContainer.removeAllViews()
    sdkContainer.isVisible = sdkAdId != null
    sdkAdId?.let { AdSdk.show(sdkContainer, it) }
}
