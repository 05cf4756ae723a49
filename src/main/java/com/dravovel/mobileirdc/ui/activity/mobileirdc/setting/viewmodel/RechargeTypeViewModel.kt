/*
 * Builds the payment-method and product lists for a recharge screen and tells the UI through
 * single-shot events when each list is ready. Both public methods run in rxLifeScope, clear their
 * list before refilling it, and post true only after the list is complete. getRechargeTypes reads
 * a stored flag to decide whether WeChat is offered, and always appends Alipay after it.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeType

class RechargeTypeViewModel : BaseViewModel() {
    var items = ObservableArrayList<PaySetMealBean>()
    var mRechargeTypes = ObservableArrayList<RechargeType>()

    var rechargeTypesLiveEvent = SingleLiveEvent<Boolean>()
    var productListBean = ObservableField<PaySetMealBean>()
    var productSelect = ObservableField<ProductListResponse.ProductItem>()
    var rechargeType = ObservableField<Int>()

    var productData = ObservableArrayList<ProductListResponse.ProductItem>()
    val productDataLiveEvent = SingleLiveEvent<Boolean>()

    fun getRechargeTypes() {
        rxLifeScope.launch {
            mRechargeTypes.clear()
            // A missing key reads as 0, so WeChat is shown unless the flag is exactly 1.
            var wechatPayClosed: Int = SPStaticUtils.getInt(
                "close_weixin_pay",
                0
            )
            if (wechatPayClosed != 1) {// 0代表不关闭，1代表关闭
                mRechargeTypes.add(RechargeType("微信", R.mipmap.icon_wechat_pay, 1537))
            }
            // 默认添加支付宝支付
            mRechargeTypes.add(RechargeType("支付宝", R.mipmap.icon_ali_pay, 1538))
            rechargeTypesLiveEvent.postValue(true)
        }

    }

    private suspend fun fetchProducts(
        productType: Int,
        firstType: Int
    ): ProductListResponse {
        // The only caller passes 0 as productType and the chosen id as firstType, and the user's
        // type comes from the local database.
        return HttpRequestManger.getInstance().getProductListByType(productType, firstType,
            AppDatabase.getInstance().userDao().getUserInfo().userType)
    }

    fun getVipOrSVipProductData(productId: Int) {
        rxLifeScope.launch {
            // Clearing first means that if the fetch fails, the list stays empty and no event is
            // posted.
            productData.clear()
            // 获取商品数据并更新商品列表
            productData.addAll(fetchProducts(0, productId).data!!)
            // 通知UI更新
            productDataLiveEvent.postValue(true)
        }
    }


}
