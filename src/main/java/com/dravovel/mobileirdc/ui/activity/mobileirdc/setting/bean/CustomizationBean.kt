package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean

import com.google.gson.annotations.SerializedName

/**
 * 说明：键鼠映射接口bean
 */
class CustomizationBean{
    /**
     * code
     */
    @SerializedName("code")
    var code: Int? = null
        /**
         * Gson fills the fields by reflection, so callers get read-only values. Any key missing
         * from the JSON stays null.
         */
        private set

    /**
     * msg
     */
    @SerializedName("msg")
    var msg: String? = null
        private set

    /**
     * info
     */
    @SerializedName("info")
    var info: String? = null
        private set

    /**
     * data
     */
    @SerializedName("data")
    var data: CustomizationData? = null
        private set

    override fun toString(): String {
        return "MyCustomizationBean(code=$code, msg=$msg, info=$info, data=$data)"
    }

    /**
     * CustomizationData
     *
     * @constructor Create empty Customization data
     */
    class CustomizationData{
        /**
         * info
         */
        @SerializedName("info")
        var info: KeyMappingInfo? = null
            /**
             * The info here is a nested object, unlike the string info on the outer bean.
             */
            private set

        /**
         * KeyMappingInfo
         *
         * @property id 键鼠id
         * @property gameId 游戏id
         * @property buttonKeyName 名字
         * @property keyboard 按键值
         * @property userId 用户id
         * @property keyType 按键类型
         * @property createTime 创建时间
         * @property updateTime 更新时间
         * @constructor Create empty Key mapping info
         */
        class KeyMappingInfo{
            /**
             * id
             */
            @SerializedName("id")
            var id: Int? = null
                private set

            /**
             * gameId
             */
            @SerializedName("game_id")
            var gameId: Int? = null
                private set

            /**
             * buttonkeyName
             */
            @SerializedName("buttonkey_name")
            var buttonKeyName: String? = null
                private set

            /**
             * keyboard
             */
            @SerializedName("keyboard")
            var keyboard: String? = null
                private set

            /**
             * userId
             */
            @SerializedName("user_id")
            var userId: String? = null
                private set

            /**
             * keyType
             */
            @SerializedName("key_type")
            var keyType: Int? = null
                private set

            /**
             * create_time
             */
            @SerializedName("create_time")
            var createTime: String? = null
                private set

            /**
             * update_time
             */
            @SerializedName("update_time")
            var updateTime: String? = null
                private set
        }
    }

}
