package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.e_2

/**
 * The target is String itself, with no BaseResult wrapper around it.
 */
class PlainStringParser : e_2<String>()
