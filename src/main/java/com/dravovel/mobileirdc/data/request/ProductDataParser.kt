/*
 * Parses a response into BaseResult carrying ProductData as its payload object.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ProductData
import rxhttp.wrapper.parse.SimpleParser

class ProductDataParser : SimpleParser<BaseResult<ProductData>>()
