/*
 * Current ad slot id from the global system info; it is null until that info is set.
 */
package com.media.xiaolandj.utils

import com.media.xiaolandj.GlobalData

object AdSdkHelper {
    val adId get() = GlobalData.systemInfo?.adId
}
