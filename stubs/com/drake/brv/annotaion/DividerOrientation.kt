// Stand-in for BRV's divider orientations (not served here).
package com.drake.brv.annotaion

enum class DividerOrientation { GRID }
