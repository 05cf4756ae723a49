/*
 * Parses a response body into a plain String, with no result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class PlainStringParser : SimpleParser<String>()
