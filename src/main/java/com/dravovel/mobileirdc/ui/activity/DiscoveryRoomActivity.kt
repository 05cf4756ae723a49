/*
 * Discovery screen built on AppCompatActivity directly rather than the app's base activity. In
 * onCreate it finds views by id and observes the view model's recently visited and collected
 * rooms, showing each as room ids joined with "、". It then starts both loads. Banners are fetched
 * directly from HttpRequestManger in lifecycleScope and fill the activity list; a failure is only
 * logged.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.adapter.DiscoveryActivityAdapter
import kotlinx.coroutines.launch

/** Discovery: the current activities (banners), the gang-up rooms visited lately and the rooms the user collected. */
class DiscoveryRoomActivity : AppCompatActivity() {

    private val viewModel: DiscoveryRoomViewModel by viewModels()
    val activityAdapter = DiscoveryActivityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discovery_room)
        findViewById<RecyclerView>(R.id.recycler_activity).apply {
            layoutManager = LinearLayoutManager(this@DiscoveryRoomActivity)
            adapter = activityAdapter
        }
        // A null answer or a null rooms list leaves just the label.
        viewModel.getDiscoveryRecentVisitLiveData().observe(this) { bean ->
            findViewById<TextView>(R.id.tv_recent_rooms).text = "最近访问：" + bean?.rooms.orEmpty().joinToString("、") { it.roomid }
        }
        // Null entries in the collected list are dropped before joining.
        viewModel.getCollectRoomList().observe(this) { rooms ->
            findViewById<TextView>(R.id.tv_collect_rooms).text = "收藏的房间：" + rooms.orEmpty().filterNotNull().joinToString("、") { it.roomid }
        }
        viewModel.getDiscoveryRecentVisitRoom(RECENT_VISIT)
        viewModel.getRoomCollectList()
        lifecycleScope.launch {
            // runCatching also catches the cancellation that happens when the activity is
            // destroyed, and logs it like any other failure.
            runCatching { HttpRequestManger.getInstance().getBannerList() }.onSuccess { activityAdapter.setList(it.data) }.onFailure { LogUtils.e(it) }
        }
    }

    companion object {
        /** The chat-room operation that lists the rooms visited lately. */
        const val RECENT_VISIT = 1
    }
}
