package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of the wallet's dialogs; the key-name dialog holds no state in it. */
class MyWalletViewModel : BaseViewModel()
