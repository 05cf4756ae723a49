package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AccountInfoBean
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.CardInfoBean
import com.dravovel.mobileirdc.data.model.bean.DeviceInfoBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.GameStateBean
import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import com.dravovel.mobileirdc.data.model.bean.NewCdKeyState
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingItemBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import rxhttp.wrapper.parse.SimpleParser

/**
 * Groups typed response parsers; the shared instance is reached through instance.
 */
class HttpRequestManger {

    companion object {
        // Shared instance, created on first access.
        val instance: HttpRequestManger by lazy { HttpRequestManger() }
    }

    /**
     * Each parser is a subclass so its type argument stays in the generic superclass and can be
     * read at runtime; a plain SimpleParser instance would lose it to erasure.
     */
    class StringResultParser : SimpleParser<BaseResult<String>>()

    class GameEvaluateParser : SimpleParser<BaseResult<GameEvaluateBean>>()

    class GameEvaluateListParser : SimpleParser<BaseResult<GameEvaluateBeanList>>()
    class AllCardListParser : SimpleParser<BaseResult<AllCardList>>()
    /**
     * Expects a bare list, with no BaseResult envelope around it.
     */
    class NewCdKeyStateListParser : SimpleParser<List<NewCdKeyState>>()
    class AllCardListParserAlt : SimpleParser<BaseResult<AllCardList>>()
    /**
     * Uses the BaseResultV2 envelope instead of BaseResult.
     */
    class SpareadGameParser : SimpleParser<BaseResultV2<SpareadGame>>()
    class SpareadGameParserAlt : SimpleParser<BaseResultV2<SpareadGame>>()

    /**
     * Parses CardInfoBean directly, without a result envelope.
     */
    class CardInfoParser : SimpleParser<CardInfoBean>()

    class AccountInfoParser : SimpleParser<AccountInfoBean>()
    class StringParser : SimpleParser<String>()

    class DeviceInfoResultParser : SimpleParser<BaseResult<DeviceInfoBean>>()
    class SignResultParser : SimpleParser<BaseResult<SignResultBean>>()

    /**
     * These five all parse the same untyped BaseResult<Any> shape.
     */
    class ObjectResultParser : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserB : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserC : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserD : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserE : SimpleParser<BaseResult<Any>>()

    class ObjectResultParserAlt : SimpleParser<BaseResult<Any>>()
    class CloudGameReconnectStateParser : SimpleParser<BaseResultV2<CloudGameReconnectState>>()
    class GameStateParser : SimpleParser<GameStateBean>()

    class UseDetailParser : SimpleParser<BaseResult<UseDetailData>>()

    class MouseAbsEventStateParser : SimpleParser<MouseAbsEventState>()

    class SettingBeanParser : SimpleParser<SettingItemBean>()
}
