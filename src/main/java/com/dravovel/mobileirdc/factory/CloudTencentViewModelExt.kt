/*
 * Three extension functions build a CloudTencentViewModel through a CloudTencentFactory holding a
 * new CloudTencentRepository. The Activity and Fragment versions use the App application object as
 * the ViewModelStoreOwner, so every screen gets the same instance. The Application version scopes
 * it to the owner passed in.
 */
package com.dravovel.mobileirdc.factory

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository

fun Application.getCloudTencentViewModel(owner: ViewModelStoreOwner): CloudTencentViewModel {
    val cloudTencentFactory =
        CloudTencentFactory(this, CloudTencentRepository.create())
    // ViewModelProvider asks the factory only when the owner's store has no instance yet; later
    // calls return the stored one and leave the new repository unused.
    return ViewModelProvider(owner, cloudTencentFactory).get(CloudTencentViewModel::class.java)
}

fun AppCompatActivity.getCloudTencentViewModel(): CloudTencentViewModel {
    // The cast throws ClassCastException if the application is not App.
    val app = application as App
    val cloudTencentFactory =
        CloudTencentFactory(app, CloudTencentRepository.create())
    return ViewModelProvider(app, cloudTencentFactory).get(
        CloudTencentViewModel::class.java
    )
}

fun Fragment.getCloudTencentViewModel(): CloudTencentViewModel {
    // requireActivity throws if the fragment is not attached to an activity.
    val app = requireActivity().application as App
    val cloudTencentFactory =
        CloudTencentFactory(
            app,
            CloudTencentRepository.create()
        )
    return ViewModelProvider(app, cloudTencentFactory).get(
        CloudTencentViewModel::class.java
    )
}
