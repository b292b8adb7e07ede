// Stand-in for the content server: answers from the JSON catalogue that the system property "catalogue" names.
package com.media.server

import com.google.gson.Gson
import com.media.xiaolandj.entity.*
import java.io.File

object ContentServer {
    private class Catalogue(val systemInfo: SystemInfo?, val videos: List<VideoDetail>, val lists: Map<String, List<MediaItem>>)

    private fun catalogue() =
        Gson().fromJson(File(System.getProperty("catalogue") ?: "stubs/catalogue.json").readText(), Catalogue::class.java)

    fun systemInfo() = catalogue().systemInfo
    fun detail(id: String?) = catalogue().videos.first { it.id == id }.apply { videoLines?.forEach { it.isSelected = it.id == id } }
    fun videoList(pdId: String?) = catalogue().lists[pdId ?: "recommend"].orEmpty()
}
