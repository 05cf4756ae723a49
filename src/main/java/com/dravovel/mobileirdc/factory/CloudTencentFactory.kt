/*
 * Builds a CloudTencentViewModel from the given application and repository, whatever class is
 * asked for.
 */
package com.dravovel.mobileirdc.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository

/** Makes the CloudTencentViewModel on [repository]. */
class CloudTencentFactory(private val app: Application, private val repository: CloudTencentRepository) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so this factory may only be asked for CloudTencentViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CloudTencentViewModel(app, repository) as T
}
