/*
 * Parses a response into BaseResult carrying an UploadData payload object.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UploadData
import rxhttp.wrapper.parse.SimpleParser

class UploadDataParser : SimpleParser<BaseResult<UploadData>>()
