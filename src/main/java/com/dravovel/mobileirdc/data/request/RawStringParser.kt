package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.e_2

/**
 * Declares String exactly as PlainStringParser does, but the two remain separate classes.
 */
class RawStringParser : e_2<String>()
