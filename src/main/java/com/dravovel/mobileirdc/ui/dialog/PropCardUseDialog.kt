/*
 * Shows a centered confirmation popup built from PropCardUseDialogLayout. Cancel only closes it,
 * while confirm closes it and then calls useCardMethod. create shows it without animation and
 * ignores outside touches and the back key, so the popup closes through its buttons.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.dravovel.mobileirdc.ui.view.PropCardUseDialogLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class PropCardUseDialog(
    context: Context,
    private val useCardMethod: () -> Unit
) : CenterPopupView(context) {

    /**
     * Builds the content in code rather than from a layout id. It sets contentView and also adds
     * the view to centerPopupContainer.
     */
    override fun addInnerContent() {
        val propCardUseLayout = PropCardUseDialogLayout(context)

        propCardUseLayout.buttonCancelView.setOnClickListener {
            dismiss()
        }

        // dismiss() is called before useCardMethod, so the callback runs after it. Cancel calls only dismiss()
        // and never invokes useCardMethod.
        propCardUseLayout.buttonSureView.setOnClickListener {
            dismiss()
            useCardMethod.invoke()
        }

        contentView = propCardUseLayout
        centerPopupContainer.addView(propCardUseLayout)
    }

    companion object {
        fun create(
            context: Context,
            useCardMethod: () -> Unit
        ): PropCardUseDialog {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PropCardUseDialog(
                        context,
                        useCardMethod
                    )
                )
                .show() as PropCardUseDialog
        }
    }
}
