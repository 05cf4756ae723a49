/*
 * Shows a centered payment popup that lists set meals in a two-column grid, lets the user pick
 * WeChat Pay or Alipay, and places and launches the order. On creation it asks AppViewModel for
 * the list and observes two LiveData streams: the list once, to fill the adapter and price label,
 * and the order result, which hands the returned sign data to the Alipay or WeChat client. The
 * chosen method is kept both in the shared PayState (unpaid for WeChat, paid for Alipay) and in
 * payType, and PayState is what picks the order channel and the client. Each outcome, closing
 * included, goes through notifyPayResult to the PayDialogCallback; a success also reports the
 * amount through payWithSdk and, when a callback exists, dismisses the dialog. Observers need both
 * appViewModel and lifecycleOwner, so the context-only constructor shows the layout without
 * loading set meals or ordering.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.dravovel.channel.sdk.ChannelSdk2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.app.utils.PayState
import com.dravovel.mobileirdc.pay.AliPayClient
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectSetMealPayAdapter
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogCallback
import com.dravovel.mobileirdc.wxapi.WeChatPayClient
import com.lxj.xpopup.core.CenterPopupView

class CloudPayDialog : CenterPopupView {
    /**
     * -1 means no explicit type: initViews then requests set meals by SVIP status instead, and
     * payWithSdk reports it as the text "-1".
     */
    private var sealType = -1
    /**
     * Passed unchanged to every createPayOrder call; stays empty when the caller gives none.
     */
    private var connectId = ""
    private var adapter: SelectSetMealPayAdapter? = null
    /**
     * 0 after choosing WeChat, 1 after Alipay; only payWithSdk reads it, as a string for the
     * channel SDK, while the actual payment channel follows PayState.
     */
    private var payType = 0
    private var appViewModel: AppViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Null until an item is tapped; the pay button, notifyPayResult and the price label use it,
     * while payWithSdk uses the adapter's selected position instead.
     */
    private var selectedProduct: PaySetMealBean? = null
    private var callback: PayDialogCallback? = null
    /** Set by 立即支付, so only this dialog's own order starts a payment. */
    private var ordered = false

    // 构造函数重载
    constructor(context: Context) : super(context)

    /**
     * Leaves sealType at -1, so the set meal request depends on VipStatus.
     */
    constructor(context: Context, appViewModel: AppViewModel, lifecycleOwner: LifecycleOwner, callback: PayDialogCallback) : this(context) {
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
    }

    constructor(context: Context, sealType: Int, appViewModel: AppViewModel, lifecycleOwner: LifecycleOwner, callback: PayDialogCallback, connectId: String = "") : this(context) {
        this.sealType = sealType
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
        this.connectId = connectId
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_pay
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        initObservers()

        // Resets the shared state and defaults it to WeChat, matching the icons initViews set; the
        // close_weixin_pay check below may switch it to Alipay.
        PayState.clearPayState()
        PayState.saveUnpaid()
        findViewById<RelativeLayout>(R.id.rl_recharge_back).setOnClickListener {
            // Reports the current PayState value as the pay type, with the close code and no error
            // code, before the dialog is dismissed.
            notifyPayResult(PayState.getPayState(), PayResultCode.close(), -1)
            dismiss()
        }

        // 微信支付
        findViewById<ConstraintLayout>(R.id.item_wx_pay).setOnClickListener {
            // PayState unpaid stands for WeChat here: the pay button and launchPayByType read it
            // to pick the channel.
            PayState.saveUnpaid()
            payType = 0
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_ali))
        }

        // 支付宝支付
        findViewById<ConstraintLayout>(R.id.item_ali_pay).setOnClickListener {
            // Paid marks Alipay as the chosen method; it is not a payment outcome.
            PayState.savePaid()
            payType = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_ali))
        }

        // 立即支付
        ClickUtils.applySingleDebouncing(findViewById<CardView>(R.id.cv_pay), 500L) {
            // With no item tapped yet, the first set meal is ordered. Before the list has loaded
            // (or when its request failed) there is none to order, and the tap does nothing.
            if (selectedProduct == null && adapter?.data.isNullOrEmpty()) return@applySingleDebouncing
            // Set before the request so the result observer accepts the response to this order.
            ordered = true
            if( PayState.getPayState() == PayState.getUnpaid()){
                // 微信支付逻辑
                if(selectedProduct != null){
                    appViewModel?.createPayOrder("wxpay", selectedProduct!!.id, connectId,0,0)
                }else{
                    // The guard above returned unless the list has an item, so position 0 is
                    // present here.
                    appViewModel?.createPayOrder("wxpay", adapter?.getItem(0)!!.id, connectId,0,0)
                }

            }else{
                // 支付宝支付逻辑
                if(selectedProduct != null){
                    appViewModel?.createPayOrder("alipay", selectedProduct!!.id, connectId,0,0)
                }else{
                    appViewModel?.createPayOrder("alipay", adapter?.getItem(0)!!.id, connectId,0,0)
                }
            }
        }
        // Runs after the listeners and the default above, so a stored value of 1 hides the WeChat
        // row and leaves Alipay as the only choice in both PayState and payType.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            // 微信支付关闭了的
            findViewById<ConstraintLayout>(R.id.item_wx_pay).visibility = View.GONE
            PayState.savePaid()
            payType = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_wx))
            Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_ali))
        }
    }


    fun notifyPayResult(payType: Int, code: Int? = null, errorCode: Int = -1) {
        // The product id comes from the tapped item, else the first listed one, and is null when
        // the list is empty; a null code becomes -1 both here and for the callback.
        sendPayResultLog(payType, (selectedProduct ?: adapter?.data?.firstOrNull())?.id, code ?: -1, errorCode)
        callback?.onPayResult(
            payType,
            code ?: -1,
            errorCode
        )
    }

    override fun dismiss() {
        super.dismiss()
        // 清理资源
        lifecycleOwner?.let {
            // Removes every pay order result observer tied to this lifecycle owner, so later
            // results no longer reach this dismissed dialog's pay launchers.
            appViewModel?.getPayOrderResult()?.removeObservers(it)
        }
    }

    private fun initViews() {
        // 初始化微信/支付宝图标
        Glide.with(context).load(R.mipmap.icon_pay_select).into(findViewById<ImageView>(R.id.iv_select_wx))
        Glide.with(context).load(R.mipmap.icon_pay_unselect).into(findViewById<ImageView>(R.id.iv_select_ali))

        // RecyclerView配置
        val layoutManager = GridLayoutManager(context, 2).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(GridSpacingItemDecoration(2, context.resources.getDimension(R.dimen.dp_8).toInt(), true))
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        // 初始化Adapter
        adapter = SelectSetMealPayAdapter(arrayListOf())
        // Created empty; the set meal observer fills it once the list arrives.
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // 请求套餐数据

        if(sealType == -1){
            // With no sealType given, the second argument is 0 when SVIP is enabled and 1
            // otherwise; an explicit sealType is passed as it is.
            if (VipStatus.isSvipEnabled()) {
                appViewModel?.requestPaySetMeal(0,0)
            }else{
                appViewModel?.requestPaySetMeal(0,1)
            }
        }else{
            appViewModel?.requestPaySetMeal(0,sealType)
        }

    }

    private fun initObservers() {
        // The lambda's adapter parameter shadows the field; the type check gives access to the
        // selection methods.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is SelectSetMealPayAdapter) {
                val previousSelected = adapter.getSelectedPosition()
                selectedProduct = adapter.getItem(position)
                // The tag keeps the raw price beside the styled label, so a price of 9.9 is stored
                // as the tag and shown as 立即支付 ¥9.9.
                findViewById<TextView>(R.id.tv_start_pay).tag = selectedProduct?.productPrice
                SpanUtils.with(findViewById<TextView>(R.id.tv_start_pay))
                    .append("立即支付 ¥${selectedProduct?.productPrice}")
                    .setFontSize(13, true)
                    .create()
                if (previousSelected != position) adapter.setSelectedPosition(position)
            }
        }

        if (appViewModel != null && lifecycleOwner != null) {
            // Both appViewModel and lifecycleOwner must be set, since observe needs an owner.
            appViewModel!!.getPaySetMealList()?.observe(lifecycleOwner!!, object : Observer<List<PaySetMealBean>> {
                override fun onChanged(list: List<PaySetMealBean>) {
                    // Removing on the first value makes this a one-shot observer, so later list
                    // updates do not reset the adapter or the label; an empty list leaves the
                    // adapter empty, which keeps the pay button inert.
                    appViewModel?.getPaySetMealList()?.removeObservers(lifecycleOwner!!)
                    if (list.isNotEmpty()) {
                        adapter?.setProductList(list)
                        // Until an item is tapped, the label shows the first item's price,
                        // matching the item the pay button orders by default.
                        findViewById<TextView>(R.id.tv_start_pay).tag = list.firstOrNull()?.productPrice
                        SpanUtils.with(findViewById<TextView>(R.id.tv_start_pay))
                            .append("立即支付 ¥${list.firstOrNull()?.productPrice}")
                            .setFontSize(13, true)
                            .create()
                    }
                }
            })

            appViewModel?.getPayOrderResult()?.observe(lifecycleOwner!!, object : Observer<BaseResult<PayDto>> {
                override fun onChanged(result: BaseResult<PayDto>) {
                    // The result seen before 立即支付 is an earlier order's, not this dialog's.
                    if (!ordered) return
                    // Only code 0 starts a payment. Any other result shows the failure toast.
                    if (result.code == 0) {
                        // 支付逻辑分发到独立方法
                        launchPayByType(result.data)
                    } else {
                        ToastUtils.showShort(R.string.pay_failure)
                    }
                }
            })
        }
    }

    private fun launchAliPay(payParam: String) {
        // Success, cancel and error each go to notifyPayResult with pay type 1, while onPaying
        // only shows a toast.
        AliPayClient(context, payParam, object : AliPayClient.AliPayCallback {
            override fun onSuccess() {
                notifyPayResult(1, PayResultCode.success(), -1)
                ToastUtils.showShort(R.string.pay_success)
                payWithSdk()
                // With no callback the dialog stays open after success; with one it is dismissed
                // before onPaySuccess runs.
                callback?.let {
                    dismiss()
                    it.onPaySuccess()
                }

            }

            override fun onCancel() {
                notifyPayResult(1, PayResultCode.cancel(), -1)
                ToastUtils.showShort("支付取消")
            }

            override fun onError(code: Int) {
                notifyPayResult(1, PayResultCode.fail(), code)
                // The raw code also goes to notifyPayResult as the error code; codes other than 1
                // to 3 show a generic message.
                when (code) {
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onPaying() {
                ToastUtils.showShort("支付处理中...")
            }
        }).pay()

    }

    private fun launchWxPay(payParam: String) {
        // WeChat outcomes are reported with pay type 2, where Alipay uses 1.
        WeChatPayClient.getInstance(context, "").pay(payParam, object : WeChatPayClient.WeChatPayCallback {
            override fun onSuccess() {
                notifyPayResult(2, PayResultCode.success(), -1)
                ToastUtils.showShort(R.string.pay_success)
                payWithSdk()
                callback?.let {
                    dismiss()
                    it.onPaySuccess()
                }
            }

            override fun onCancel() {
                notifyPayResult(2, PayResultCode.cancel(), -1)
                ToastUtils.showShort("支付取消")
            }

            override fun onError(code: Int) {
                notifyPayResult(2, PayResultCode.fail(), code)
                // Codes other than 1, 2 and 3 show no toast but are still reported above.
                when (code) {
                    1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                    2 -> ToastUtils.showShort("参数错误")
                    3 -> ToastUtils.showShort(R.string.pay_failure)
                }
            }
        })
    }

    // 按所选支付方式拉起支付宝或微信支付
    private fun launchPayByType(dto: PayDto) {
        // Reads the same PayState the pay button used to choose the order channel, so the client
        // matches the order; any state but paid goes to WeChat, and resignData is passed unchanged
        // to either client.
        if(PayState.getPayState() == PayState.getPaid()) {
            launchAliPay(dto.resignData)
        }else{
            launchWxPay(dto.resignData)
        }
    }

    /**
     * 通知sdk 充值完成
     */
    private fun payWithSdk() {
        // Falls back to position 0 when there is no adapter; when that position has no item,
        // entity is null and nothing is reported.
        var selectedPosition = adapter?.getSelectedPosition() ?: 0
        var entity = adapter?.getItem(selectedPosition)
        if (entity != null) {
            if (ChannelSdk2.getInstance().isDefaultChannel()) {
                // On the default channel the price is sent in cents: a price of 12.5 becomes 1250,
                // and the Int conversion drops any fraction of a cent.
                val yuan = entity.productPrice.toDouble()
                val cents = (yuan * 100).toInt()
                appViewModel?.reportPayAmount(cents)
            } else {
                // On other channels the user record is read from the local database through
                // userInfoDao to supply the user id and paid flag.
                val userEntity = AppDatabase.getInstance().userInfoDao().getUserInfo()
                val userId = userEntity.userId
                val isPaid = VipStatus.isPaidAfter2020(userEntity)
                // Sends sealType and payType as text, the product name, id and price, a fixed
                // true, then the user's id and the VipStatus.isPaidAfter2020 flag.
                ChannelSdk2.getInstance().notifyRecharge(
                    sealType.toString(),
                    entity.productName,
                    entity.id.toString(),
                    payType.toString(),
                    entity.productPrice.toDouble(),
                    true,
                    userId,
                    isPaid
                )
            }
        }

    }

}
