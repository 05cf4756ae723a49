/*
 * Shows a centered XPopup offer for one PaySetMealBean and reports what the user does to an
 * optional listener. show() builds the popup with no animation and with outside taps and back
 * presses ignored, so only the close button or the onPurchase receiver ends it. onCreate binds the
 * layout, fills the coin text and wires the debounced buy and close buttons, each reporting an
 * action code before its callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.databinding.DialogSpecialPackageBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class SpecialPackageDialog(
    context: Context,
    private val data: PaySetMealBean,
    private val firstRechargeDialogListener: FirstRechargeDialogListener? = null
) : CenterPopupView(context) {

    interface FirstRechargeDialogListener {
        /**
         * 0 曝光
         * 1 关闭
         * 2 购买
         */
        fun onActionCode(code: Int)

        /**
         * The dialog is passed in because the buy handler never dismisses it, so the receiver must
         * dismiss it once the purchase is handled.
         */
        fun onPurchase(productData: PaySetMealBean, dialog: SpecialPackageDialog)
        fun onClose()
    }

    /**
     * Stays null until onCreate binds the content view, and every use goes through a safe call.
     */
    private var binding: DialogSpecialPackageBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_special_package

    override fun onCreate() {
        super.onCreate()
        // Code 0 is reported on every onCreate() call, before binding, so it is sent even when the
        // binding comes back null.
        firstRechargeDialogListener?.onActionCode(0)
        binding = DataBindingUtil.bind<DialogSpecialPackageBinding>(contentView)
        // For a coinCount of 100 this shows "100" followed by the app_coin string.
        binding?.textCoinCount?.text = data.coinCount.toString() + context.getString(R.string.app_coin)

        // Debounced click handlers (500 ms)
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding?.buttonBuy, 500L, View.OnClickListener {
            // Code 2 precedes onPurchase. Unlike close, this handler never calls dismiss(); onPurchase
            // receives the dialog instead.
            firstRechargeDialogListener?.onActionCode(2)
            firstRechargeDialogListener?.onPurchase(data, this@SpecialPackageDialog)
        })
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(binding?.buttonClose, 500L, View.OnClickListener {
            // Code 1 and onClose both run before dismiss().
            firstRechargeDialogListener?.onActionCode(1)
            firstRechargeDialogListener?.onClose()
            dismiss()
        })
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    companion object {
        fun show(
            context: Context,
            firstRechargeData: PaySetMealBean,
            firstRechargeDialogListener: FirstRechargeDialogListener? = null
        ): SpecialPackageDialog {
            // Turning off outside-touch and back-press dismissal leaves the close and buy buttons
            // as the only exits.
            val view = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(SpecialPackageDialog(context, firstRechargeData, firstRechargeDialogListener))
            view.show()
            // Returns the instance built above so the caller can dismiss it later.
            return view as SpecialPackageDialog
        }
    }
}
