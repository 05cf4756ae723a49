// Stand-in for the demons Banner's data entry interface (com.demons.banner.entity, not served): a page's title and
// its picture or url; the stand-in banner reads neither.
package com.demons.banner.entity

interface BaseBannerInfo {
    fun getXBannerTitle(): String?

    fun getXBannerUrl(): Any?
}
