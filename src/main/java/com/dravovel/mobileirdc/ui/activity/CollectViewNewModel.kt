/*
 * Backs the favorites screen with LiveData fields for game favorites, room favorites and
 * cancellation results. Each request method starts a coroutine with rxLifeScope and calls
 * HttpRequestManger. It posts the reply into its LiveData, or a fallback value if the call fails,
 * so observers always get an update.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class CollectViewNewModel : BaseViewModel() {

    val collectItemSelectLiveData = MutableLiveData<Int>()

    val gameCollectList = MutableLiveData<List<MyCollectBean>>()

    val gameCollectDelete = MutableLiveData<Int>()

    val collectRoomList = MutableLiveData<List<CollectRoomBean>>()

    val gangUPCancelResultLiveData =  MutableLiveData<BaseResult<Any>>()


    /**
     * 取消游戏收藏
     */
    fun deleteGameCollect(id:Int){
        rxLifeScope.launch({
            val data = HttpRequestManger.getInstance().deleteGameCollect(id)
            gameCollectDelete.value = data.code
        }, {
            // On any failure the fixed value 999 is posted in place of a server code, so observers
            // still receive a result.
            gameCollectDelete.value = 999
        })
    }

    /**
     * 获取游戏收藏
     */
    fun loadGameCollectList(){
        // The user id is read from the local database before the coroutine starts, on the calling
        // thread.
        val userId = AppDatabase.getInstance().userDao().getUserInfo().userId
        rxLifeScope.launch({
            val data = HttpRequestManger.getInstance().getGameCollectList(userId)
            gameCollectList.value = data.data
        }, {
                // On failure an empty list is posted, so the UI shows no items.
                gameCollectList.value = ArrayList()
        })
    }


    /**
     * 获取房间收藏
     */
    fun loadRoomCollectList(){
        rxLifeScope.launch({
            val data = HttpRequestManger.getInstance().getCollectRoomList()
            collectRoomList.value = data.data
        }, {
            collectRoomList.value = ArrayList()
        })
    }

    //取消云电竞汇房间收藏
    fun cancelCollectRoom(collectRoomBean: CollectRoomBean){
        rxLifeScope.launch({
            gangUPCancelResultLiveData.value =  HttpRequestManger.getInstance()
                .collectRoom(collectRoomBean.roomid.toInt(), true)
        }, {
            // On failure null is posted, so observers of this LiveData must handle a null result.
            gangUPCancelResultLiveData.value =  null
        })
    }
}
