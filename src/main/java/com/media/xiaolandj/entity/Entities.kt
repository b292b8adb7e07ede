/*
 * Plain data holders for video details, uploader info, episode lines, list items, and the system
 * and ad configuration; most fields are nullable, so readers must allow for missing values.
 */
package com.media.xiaolandj.entity

class VideoDetail(
    val id: String?, val title: String?, val viewCount: Long, val userInfo: UserInfo?, val playlists: List<Playlist>?,
    val tags: List<String>?, val hasAnthology: Boolean, val videoLines: List<VideoLine>?, val isLiked: Boolean,
    val isCollected: Boolean, val loveText: String?, val loveNum: String?
)
class UserInfo(val avatar: String?, val nickname: String?, val isUp: Boolean, val fansNum: Long, val workNum: Long)
class Playlist
/**
 * isSelected is a var so the detail loader can mark the line whose id matches the requested video.
 */
class VideoLine(val id: String?, val name: String?, var isSelected: Boolean)
class MediaItem(val id: String?, val pdId: String?, val title: String?, val cover: String?, val isComplete: Boolean)
class SystemInfo(val tips: String?, val downloadUrl: String?, val adId: String?, val channelAdSlotConfig: ChannelAdSlotConfig?)
class ChannelAdSlotConfig(val imageAd: Ad?, val iconAds: List<Ad>?)
class Ad(val image: String?)
