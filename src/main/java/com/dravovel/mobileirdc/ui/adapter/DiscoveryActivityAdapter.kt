/*
 * Shows banner entries as rows with a name and an image. The adapter starts with an empty
 * ArrayList that callers fill through the base adapter's data methods.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.BannerData
import java.util.ArrayList

class DiscoveryActivityAdapter : BaseQuickAdapter<BannerData, BaseViewHolder>(R.layout.item_discovery_activity, ArrayList<BannerData>()) {
    override fun convert(helper: BaseViewHolder, item: BannerData) {
        helper.setText(R.id.tv_description,item.name)
        val imageView = helper.getView<ImageView>(R.id.iv_game_icon)
        // This link value shows a bundled image instead of loading pic_url.
        if(item.link_url == "product_data"){
            Glide.with(context).load(R.mipmap.img_banner_product).into(imageView)
        }else{
            Glide.with(context).load(item.pic_url)
                .into(imageView)
        }
    }

}
