// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media, not served): a link to share, with its title,
// description and thumbnail.
package com.umeng.socialize.media

class UMWeb(val url: String) {
    private var title = ""
    private var thumb: UMImage? = null
    var description = ""

    fun setTitle(title: String) {
        this.title = title
    }

    fun setThumb(thumb: UMImage) {
        this.thumb = thumb
    }
}
