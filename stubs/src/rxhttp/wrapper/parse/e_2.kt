// Stand-in for RxHttp's parser under its minified name; the code uses it exactly as SimpleParser.
package rxhttp.wrapper.parse

@Suppress("ClassName")
open class e_2<T> protected constructor() : SimpleParser<T>()
