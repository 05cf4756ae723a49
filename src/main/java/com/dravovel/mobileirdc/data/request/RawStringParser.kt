/*
 * Parses the response as String, the same target type as PlainStringParser.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class RawStringParser : SimpleParser<String>()
