/*
 * Feeds a banner carousel with LogoDetail2 items, showing each as a video player or as a
 * Glide-loaded image depending on its URL's extension. getItemViewType picks the type,
 * onCreateHolder inflates the matching layout, and onBindView sends the holder to bindVideo or
 * loadImage. bindVideo records each bound player in a position-keyed map that getVideoAt and
 * getVideoMap expose, and starts playback only for position 0.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame.LogoDetail2
import com.dravovel.mobileirdc.ui.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import java.util.LinkedHashMap

class GameDetailBannerAdapter(private val context: Context, val list: List<LogoDetail2>, private val logoDetail: String) :
    BannerAdapter<LogoDetail2, RecyclerView.ViewHolder>(list) {

    companion object {
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_IMG = 2
        const val GAME_DETAIL_BANNER_VIDEO_TAG = "game_detail_banner_video_tag"
    }

    /**
     * Filled by bindVideo and keyed by the position passed to onBindView, so rebinding a position
     * overwrites its earlier player; this class never removes entries.
     */
    private var videos = LinkedHashMap<Int, SampleCoverVideo>()

    class ItemVideoHolder( view: View) : RecyclerView.ViewHolder(view) {
        val player: SampleCoverVideo = view.findViewById(R.id.player)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_view)
    }


    private fun loadImage(holder: ImageHolder, detail: LogoDetail2) {
        Glide.with(context).load(detail.url).placeholder(R.drawable.img_video_place_holder)
            .into(holder.imageView)
    }

    private fun bindVideo(holder: ItemVideoHolder, detail: LogoDetail2, position: Int) {
        val video = holder.player
        videos[position] = video
        // Every video gets the same cover, the constructor's logoDetail URL, rather than anything
        // from the item itself.
        video.loadCoverImage(logoDetail, R.drawable.img_video_place_holder)
        video.setUpLazy(detail.url, true, null, null, "")
        video.backButton.visibility = View.GONE
        video.fullscreenButton.visibility = View.GONE
        video.setIsTouchWigetFull(false)
        video.setPlayTag(GAME_DETAIL_BANNER_VIDEO_TAG)
        video.setLockLand(true)
        video.setPlayPosition(holder.layoutPosition)
        video.setIsTouchWiget(false)
        video.isReleaseWhenLossAudio = false
        // Only the first item starts on bind; other videos stay idle until started elsewhere, for
        // example through getVideoAt.
        if (position == 0) {
            video.startPlayLogic()
        }
        // Set on every bind, replacing any earlier callback; once the player is prepared, its
        // volume switch is turned on.
        video.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                video.setVolumeSwitchStatus(true)
                video.setVolumeSwitch(true)
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                LogUtils.d("onClickStartIcon: $url objects: $objects")
                objects.forEach {
                    LogUtils.d("any: $it")
                }
            }
        })
    }

    // Items whose URL has the "mp4" extension are shown as videos, all others as images
    override fun getItemViewType(position: Int): Int {
        var type = VIEW_TYPE_IMG
        // getRealData maps the carousel position to a list item. For example, "a/b.mp4" gives
        // "mp4" and a video, while "a/b.MP4" or "a/b.png" gives an image, because the comparison
        // is case-sensitive.
        if (FileUtils.getFileExtension(getRealData(position).url) == "mp4") {
            type = VIEW_TYPE_VIDEO
        }
        return type
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_VIDEO) {
            val view = BannerUtils.getView(parent, R.layout.item_banner_video)
            ItemVideoHolder(view)
        } else {
            val view = BannerUtils.getView(parent, R.layout.item_banner_image)
            ImageHolder(view)
        }

    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: LogoDetail2, position: Int, size: Int) {
        // The holder's type came from getItemViewType, so each cast matches the holder built in
        // onCreateHolder.
        when (holder.itemViewType) {
            VIEW_TYPE_VIDEO -> {
                bindVideo(holder as ItemVideoHolder, data, position)
            }
            VIEW_TYPE_IMG -> {
                loadImage(holder as ImageHolder, data)
            }
        }
    }

    /**
     * Null for image items and for video positions not yet bound.
     */
    fun getVideoAt(position: Int): SampleCoverVideo? {
        return videos[position]
    }

    /**
     * Returns the live map, not a copy, so caller changes affect this adapter.
     */
    fun getVideoMap(): LinkedHashMap<Int, SampleCoverVideo> {
        return videos
    }
}
