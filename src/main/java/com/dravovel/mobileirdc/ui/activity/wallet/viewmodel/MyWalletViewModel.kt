package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The wallet's view model; the dialogs built on it (key name, push permission, anti-addiction) call none of its members. */
class MyWalletViewModel : BaseViewModel()
