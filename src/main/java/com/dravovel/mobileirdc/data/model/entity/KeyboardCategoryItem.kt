/*
 * Wraps a KeyboardCategoryBean as a multi-type list entity, where itemType marks the category as
 * unselected (POSITION_DEFAULT, 0) or selected (POSITION_SELECT, 1).
 */
package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean

class KeyboardCategoryItem : MultiItemEntity {

    var keyboardCategoryBean: KeyboardCategoryBean

    /**
     * Defaults to POSITION_DEFAULT, so the one-argument constructor gives an unselected item.
     */
    override var itemType = POSITION_DEFAULT

    constructor(keyboardCategoryBean: KeyboardCategoryBean) {
        this.keyboardCategoryBean = keyboardCategoryBean
    }

    /**
     * Runs the one-argument constructor first, then replaces the default itemType with the given
     * value, such as POSITION_SELECT.
     */
    constructor(itemType: Int, keyboardCategoryBean: KeyboardCategoryBean) : this(
        keyboardCategoryBean
    ) {
        this.itemType = itemType
    }

    companion object {
        //未选中
        const val POSITION_DEFAULT = 0

        //选中
        const val POSITION_SELECT = 1
    }

}
