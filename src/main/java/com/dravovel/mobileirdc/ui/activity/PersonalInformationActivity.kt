/*
 * Shows and edits the signed-in user's profile. The user row is read from the local database.
 * Saving sends the unchanged avatar with the new nickname, and only a code of 0 writes the
 * nickname back to the database.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityPersonalInformationBinding
import com.dravovel.mobileirdc.event.UserViewModel

/** 个人信息: the signed-in user's avatar and nickname; a changed nickname is saved on the server and here. */
class PersonalInformationActivity : BaseActivity<UserViewModel, ActivityPersonalInformationBinding>() {

    /**
     * Queried on every access, so each use reads the stored row afresh.
     */
    private val user get() = AppDatabase.getInstance().userDao().getUser()

    override fun getLayoutId(): Int = R.layout.activity_personal_information

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.editNickname.setText(user.nickName)
        // With an empty avatar path, the image view keeps whatever the layout gives it.
        if (user.headImg.isNotEmpty()) Glide.with(this).load(user.headImg).into(mDatabind.ivHead)
        mDatabind.btnSave.setOnClickListener {
            mViewModel.changeUserName(user.headImg, mDatabind.editNickname.text.toString())
        }
    }

    override fun initObserver() {
        mViewModel.getNicknameResultLiveData().observe(this) {
            if (it == 0) {
                // The nickname is taken from the field when the answer arrives, set on a freshly
                // read user, and inserted.
                AppDatabase.getInstance().userDao().insert(user.apply { nickName = mDatabind.editNickname.text.toString() })
                ToastUtils.showShort("修改成功")
            } else {
                ToastUtils.showShort("修改失败")
            }
        }
    }
}
