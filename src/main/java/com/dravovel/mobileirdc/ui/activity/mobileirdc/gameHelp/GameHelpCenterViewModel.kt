/*
 * Builds the in-game help data for the current cloud game, but only when its id is 697 or 695.
 * getMenuList parses two JSON lists held on the SpareadGame cached under "SELECT_CLOUD_GAME":
 * config_url for the game guide and peration for the operation tutorial. It adds one menu entry
 * with a count for each list that is not empty. Each getBannerInfo method parses one of those
 * lists into its own observable collection. Each method ends in rxLifeScope by firing its
 * SingleLiveEvent, which tells observers to read the updated collections.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class GameHelpCenterViewModel: BaseViewModel() {
    /**
     * Holds menu entries in a fixed order: type 1 is the guide and type 2 is the operation
     * tutorial.
     */
    var helpMenuBeans= ObservableArrayList<HelpMenuBean>()
    val helpMenuLiveData = SingleLiveEvent<Void?>()
    /**
     * Holds the entry counts from the last getMenuList run. A count stays 0 when its list is
     * missing or empty.
     */
    var gameIntroductionSize= MutableLiveData<Int>()
    var operationTutorialSize= MutableLiveData<Int>()
    var gameIntroductions= ObservableArrayList<HelpInfoBean>()
    val gameIntroductionLiveData = SingleLiveEvent<Void?>()
    var operationTutorials= ObservableArrayList<HelpInfoBean>()
    val operationTutorialsLiveData = SingleLiveEvent<Void?>()
    /**
     * 加载列表
     */
    fun getMenuList(){
        val cloudGame = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        val cloudGameId = cloudGame?.cloudGameId
        // Any other id, or a null current config, launches nothing and fires no event.
        if (cloudGameId==697 || cloudGameId==695){
         rxLifeScope.launch {
             // Both sizes are reset to 0 and the menu emptied first, so a section with no parsed
             // entries reports zero and a second load does not repeat the entries.
             gameIntroductionSize.value=0
             operationTutorialSize.value=0
             helpMenuBeans.clear()
             val game = CacheDoubleStaticUtils.getParcelable<SpareadGame>(
                 "SELECT_CLOUD_GAME",
                 AppConfig.getSpareadGameCreator(),
                 null
             )
             val configUrl = game?.config_url
             // Reads the same cache key a second time. The value of peration comes from this
             // second copy.
             val spareadGame = CacheDoubleStaticUtils.getParcelable<SpareadGame>(
                 "SELECT_CLOUD_GAME",
                 AppConfig.getSpareadGameCreator(),
                 null
             )
             val peration = spareadGame?.peration
             // A null or empty string skips the section, so no menu entry is added for it.
             if (!configUrl.isNullOrEmpty()){
                val gameIntroduction =
                    GsonUtils.fromJson<List<HelpInfoBean>>(configUrl, GsonUtils.getListType(HelpInfoBean::class.java)) as List<HelpInfoBean>
                // An empty parsed list adds no entry and leaves the size at the 0 set above.
                if (!gameIntroduction.isNullOrEmpty()) {
                    gameIntroductionSize.value=gameIntroduction.size
                    // The label carries the count. For example, three parsed entries give 游戏攻略(3)
                    // with type 1.
                    helpMenuBeans.add(HelpMenuBean("游戏攻略(${gameIntroduction.size})",1))
                }
            }
            if (!peration.isNullOrEmpty()){
                val operationGuide =
                    GsonUtils.fromJson<List<HelpInfoBean>>(peration, GsonUtils.getListType(HelpInfoBean::class.java)) as List<HelpInfoBean>
                if(!operationGuide.isNullOrEmpty()) {
                    operationTutorialSize.value=operationGuide.size
                    helpMenuBeans.add(HelpMenuBean("操作教程(${operationGuide.size})",2))
                }
            }
            // Fires even when both sections were skipped, so observers then see an empty menu.
            helpMenuLiveData.call()
         }
        }
    }
    /**
     * 游戏攻略
     */
     fun getBannerInfoGameIntroduction(){
        val cloudGame = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        val cloudGameId = cloudGame?.cloudGameId
        if (cloudGameId==697 || cloudGameId==695){
         rxLifeScope.launch {
            val game = CacheDoubleStaticUtils.getParcelable<SpareadGame>(
                 "SELECT_CLOUD_GAME",
                 AppConfig.getSpareadGameCreator(),
                 null
             )
             val configUrl = game?.config_url
             // Without a config_url, the earlier gameIntroductions are kept as they were, but the
             // event below still fires.
             if (!configUrl.isNullOrEmpty()){
                val gameIntroduction =
                    GsonUtils.fromJson<List<HelpInfoBean>>(configUrl, GsonUtils.getListType(HelpInfoBean::class.java)) as List<HelpInfoBean>
                // Clearing before addAll replaces the list instead of appending to it, so repeated
                // calls do not duplicate entries.
                gameIntroductions.clear()
                gameIntroductions.addAll(gameIntroduction)
            }
            gameIntroductionLiveData.call()
         }
        }
    }
    /**
     * 操作教程
     */
     fun getBannerInfoForOperationTutorial(){
        val cloudGame = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        val cloudGameId = cloudGame?.cloudGameId
        if (cloudGameId==697 || cloudGameId==695){
         rxLifeScope.launch {
            val spareadGame = CacheDoubleStaticUtils.getParcelable<SpareadGame>(
                 "SELECT_CLOUD_GAME",
                 AppConfig.getSpareadGameCreator(),
                 null
             )
             val peration = spareadGame?.peration
            // Follows the same pattern as the guide: a missing peration keeps the earlier
            // operationTutorials but still sends the signal.
            if (!peration.isNullOrEmpty()){
                val operationTutorial =
                    GsonUtils.fromJson<List<HelpInfoBean>>(peration, GsonUtils.getListType(HelpInfoBean::class.java)) as List<HelpInfoBean>
                operationTutorials.clear()
                operationTutorials.addAll(operationTutorial)
            }
            operationTutorialsLiveData.call()
         }
        }
    }
}
