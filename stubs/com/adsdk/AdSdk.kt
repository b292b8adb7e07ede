// Stand-in for the ad SDK: puts a plain placeholder ad for the slot id into the container.
package com.adsdk

import android.widget.*

object AdSdk {
    fun show(container: FrameLayout, adId: String) = container.addView(TextView(container.context).apply { text = "广告 $adId" })
}
