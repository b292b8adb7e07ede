/*
 * Process-wide holder for system info; it stays null until someone stores a value.
 */
package com.media.xiaolandj

import com.media.xiaolandj.entity.SystemInfo

object GlobalData {
    var systemInfo: SystemInfo? = null
}
