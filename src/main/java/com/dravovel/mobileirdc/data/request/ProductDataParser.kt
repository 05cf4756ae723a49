package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ProductData
import rxhttp.wrapper.parse.e_2

/**
 * The BaseResult<ProductData> type argument is fixed per class, not chosen per call.
 */
class ProductDataParser : e_2<BaseResult<ProductData>>()
