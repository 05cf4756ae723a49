/*
 * Lets the user type a redemption code, trims it and passes non-empty input to the view model's
 * exchange call; otherwise it shows a short toast. The layout reaches submit and exit through the
 * binding's clickHandler variable. The view model's redemption result is observed, and its info
 * text is always toasted. A code of 0 also refreshes userViewModel. A filter on the input field
 * drops a typed single space.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.videmodel.UniversalViewModel
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBinding
import android.widget.EditText

class RedemptionCodeActivity : BaseActivity<UniversalViewModel, ActivityRedemptionCodeBinding>() {

    inner class ClickHandler {
        fun submit() {
            val edtRedemptionCode = findViewById<EditText>(R.id.edit_redemption_code)
            // trim removes only leading and trailing whitespace, so a pasted " ab c " is sent as
            // "ab c" with its inner space kept.
            val input = edtRedemptionCode.text.trim().toString()
            if (input.isNotEmpty()) {
                viewModel.exchangeRedemptionCode(input)
            } else {
                ToastUtils.showShort("兑换码不能为空")
            }
        }

        fun exit() {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_redemption_code
    }

    override fun bindClickHandler() {
        super.bindClickHandler()
        binding.clickHandler = ClickHandler()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.redemptionLiveData.observe(this, object : Observer<BaseResult<Any?>> {
            override fun onChanged(result: BaseResult<Any?>) {
                // Both branches toast the server's info text, so the only difference is the
                // userViewModel.refresh() call on code 0.
                if (result.code == 0) {
                    ToastUtils.showShort(result.info)
                    userViewModel.refresh()
                } else {
                    ToastUtils.showShort(result.info)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2f)
        }
        setTitle("兑换码")
        var eRedemptionCode= findViewById<EditText>(R.id.edit_redemption_code)
        // setFilters replaces the field's whole filter array, so SpaceFilter is the only filter in
        // effect afterwards.
        eRedemptionCode.setFilters(arrayOf<InputFilter>(SpaceFilter()))
    }


    // Rejects a single typed space character
    inner class SpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning "" discards the inserted text and null keeps it unchanged; a paste of "a
            // b" passes because its source is not exactly " ".
            if (source?.toString() == " ") return ""
            return null
        }

    }

}
