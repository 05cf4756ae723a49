// Stand-in for the Pangle (CSJ) ad SDK's AdSlot: the request of an express banner, as the app builds it.
package com.bytedance.sdk.openadsdk

class AdSlot private constructor(val codeId: String, val adCount: Int, val downloadType: Int,
                                 val expressViewWidth: Float, val expressViewHeight: Float) {
    class Builder {
        private var codeId = ""
        private var adCount = 1
        private var downloadType = 0
        private var width = 0f
        private var height = 0f
        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setAdCount(count: Int) = apply { adCount = count }
        fun setDownloadType(type: Int) = apply { downloadType = type }
        fun setExpressViewAcceptedSize(width: Float, height: Float) = apply { this.width = width; this.height = height }
        fun build() = AdSlot(codeId, adCount, downloadType, width, height)
    }
}
