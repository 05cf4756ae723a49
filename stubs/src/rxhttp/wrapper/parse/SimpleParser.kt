// Stand-in for RxHttp's SimpleParser: the whole body parsed as the type argument.
package rxhttp.wrapper.parse

import java.lang.reflect.Type

open class SimpleParser<T> : AbstractParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: okhttp3.Response): T = convert(response, mType)
}
