/*
 * Runs the login flow as a bottom popup. Its dialog_root_layout holds login fragments that are
 * added through the hosting activity's fragment manager. createInstance builds and shows the
 * popup. onCreate adds the first fragment chosen by showPageCode. The DialogDismissListener
 * callbacks let those fragments switch pages, close the popup or finish a successful login. Each
 * helper that creates a fragment records the fragment's simple class name for
 * getInternalFragmentNames. The context must be a FragmentActivity, because every fragment
 * operation here casts it to one.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * The only constructor also needs showPageCode, so this view is built in code, as createInstance
 * does.
 */
@SuppressLint("ViewConstructor")
class LoginDialog constructor(
    context: Context,
    private val showPageCode: Int
) : BottomPopupView(context), DialogDismissListener {

    companion object {
        /**
         * These values are matched against showPageCode in onCreate. Any other code adds no
         * fragment at all.
         */
        const val PAGE_AUTO_LOGIN = 1
        const val PAGE_VERIFY_PHONE = 2

        /**
         * The cast assumes show() returns the LoginDialog passed to asCustom(). The first page defaults to
         * auto login.
         */
        fun createInstance(context: Context, showPageCode: Int = PAGE_AUTO_LOGIN): LoginDialog =
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .O(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .e0(true)
                .Y(true)
                .asCustom(
                    LoginDialog(context, showPageCode)
                )
                .show() as LoginDialog

        const val LOGIN_TYPE_PHONE: Int = 1
        const val LOGIN_TYPE_QQ: Int = 2
        const val LOGIN_TYPE_WECHAT: Int = 3
        const val AUTOLOGIN_SUCCESS_BIND_PHONE: Int = 1
        const val LOGIN_FAILED: Int = 2
        const val LOGIN_SUCCESS: Int = 3
        const val LOGIN_SUCCESS_NOT_BIND_PHONE: Int = 4
    }

    /**
     * A name is appended only when a fragment is newly created. A reused fragment skips the apply
     * block, so repeated switches to the same page add no duplicate.
     */
    private val loadFragmentList: MutableList<String> = mutableListOf()

    /**
     * If FragmentUtils.findFragment returns a fragment, it is reused as is. Otherwise a new one is created, this dialog
     * becomes its dismiss listener, it is passed to FragmentUtils.add with dialog_root_layout, and its name is
     * recorded. The other show methods follow the same pattern.
     */
    private fun showAutoLoginFragment(activity: FragmentActivity): Fragment {
        return (FragmentUtils.findFragment(
            activity.supportFragmentManager,
            AutoLoginFragment::class.java
        ) ?: AutoLoginFragment.newInstance()
            .apply {
                // The listener is set before the fragment is added, so the fragment holds it by
                // the time it is attached.
                setDismissListener(this@LoginDialog)
                FragmentUtils.add(
                    activity.supportFragmentManager, this, R.id.dialog_root_layout
                )
                loadFragmentList.add(
                    AutoLoginFragment::class.java.simpleName
                )
            })
    }

    private fun showPhoneLoginFragment(activity: FragmentActivity): Fragment {
        return (FragmentUtils.findFragment(
            activity.supportFragmentManager,
            PhoneLoginFragment::class.java
        ) ?: PhoneLoginFragment.create()
            .apply {
                setDismissListener(this@LoginDialog)
                FragmentUtils.add(
                    activity.supportFragmentManager, this, R.id.dialog_root_layout
                )
                loadFragmentList.add(
                    PhoneLoginFragment::class.java.simpleName
                )
            })
    }

    private fun showBindPhoneFragment(activity: FragmentActivity, openIdStr: String): Fragment {
        // If a BindPhoneFragment already exists, it is returned unchanged, and the openIdStr
        // passed here is not given to it.
        return (FragmentUtils.findFragment(
            activity.supportFragmentManager,
            BindPhoneFragment::class.java
        ) ?: BindPhoneFragment.newInstance(openIdStr)
            .apply {
                setDismissListener(this@LoginDialog)
                FragmentUtils.add(
                    activity.supportFragmentManager, this, R.id.dialog_root_layout
                )
                loadFragmentList.add(
                    BindPhoneFragment::class.java.simpleName
                )
            })
    }

    private fun showVerifyPhoneFragment(activity: FragmentActivity): Fragment {
        return (FragmentUtils.findFragment(
            activity.supportFragmentManager, VerifyPhoneFragment::class.java
        ) ?: VerifyPhoneFragment.newInstance().apply {
            // VerifyPhoneFragment receives this dialog through setDialogDismissListener instead of
            // setDismissListener.
            setDialogDismissListener(this@LoginDialog)
            FragmentUtils.add(
                activity.supportFragmentManager, this, R.id.dialog_root_layout
            )
            loadFragmentList.add(
                VerifyPhoneFragment::class.java.simpleName
            )
        })
    }

    override fun onCreate() {
        // The cast throws ClassCastException when the popup was created with a context that is not
        // a FragmentActivity.
        val activity = context as FragmentActivity
        // 按 showPageCode 显示首个页面
        when (showPageCode) {
            // Example: createInstance(context) uses the default code 1, so this branch adds an
            // AutoLoginFragment. Code 2 adds a VerifyPhoneFragment instead.
            PAGE_AUTO_LOGIN -> {
                showAutoLoginFragment(
                    activity
                )
            }
            PAGE_VERIFY_PHONE -> {
                showVerifyPhoneFragment(activity)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun getInternalFragmentNames(): List<String> {
        // This returns the live mutable list, so a caller sees names added after the call.
        return loadFragmentList
    }

    /**
     * This creates no fragment. If no AutoLoginFragment exists yet, autoFragment is null when
     * passed to FragmentUtils.show.
     */
    override fun switchToAutoLogin() {
        val activity = context as FragmentActivity
        val autoFragment =
            FragmentUtils.findFragment(
                activity.supportFragmentManager,
                AutoLoginFragment::class.java
            )
        // If no PhoneLoginFragment exists, findFragment gives null and that null is passed to
        // hide.
        FragmentUtils.hide(
            FragmentUtils.findFragment(
                activity.supportFragmentManager,
                PhoneLoginFragment::class.java
            )
        )
        FragmentUtils.show(autoFragment)
    }

    /**
     * The bind fragment is created first, so it exists even when no AutoLoginFragment is found and
     * FragmentUtils.showHide is skipped.
     */
    override fun switchToBindPhone(openIdStr: String) {
        val activity = context as FragmentActivity
        val bindFragment =
            showBindPhoneFragment(activity, openIdStr)
        // showHide shows the bind fragment and hides the auto-login fragment in one step.
        FragmentUtils.findFragment(
            activity.supportFragmentManager,
            AutoLoginFragment::class.java
        )
            ?.apply { FragmentUtils.showHide(bindFragment, this) }
    }

    override fun switchToPhoneLogin() {
        val activity = context as FragmentActivity
        // This creates the PhoneLoginFragment or reuses it, then swaps it in for the auto-login
        // page only when that page exists.
        val loginFragment = showPhoneLoginFragment(activity)
        FragmentUtils.findFragment(
            activity.supportFragmentManager,
            AutoLoginFragment::class.java
        )
            ?.apply { FragmentUtils.showHide(loginFragment, this) }
    }

    override fun dismissPopup() {
        dismiss()
    }

    override fun onLoginSuccess() {
        // The toast appears before the dismiss animation starts.
        ToastUtils.showShort(R.string.login_success)
        // The activity starts only in the callback after dismissal. FLAG_ACTIVITY_NEW_TASK with
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, leaving MainActivity at its root.
        dismissWith {
            Intent(context, MainActivity::class.java).apply {
                this.putExtra("source", 2)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
