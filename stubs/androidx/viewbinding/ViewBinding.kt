// Stand-in for androidx.viewbinding (not served here).
package androidx.viewbinding

interface ViewBinding {
    val root: android.view.View
}
