/*
 * Shows a short toast of a string resource using the application context.
 */
package com.media.common.base.util

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtil {
    fun show(resId: Int) = Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show()
}
