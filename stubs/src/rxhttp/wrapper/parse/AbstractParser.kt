// Stand-in for RxHttp's parser base (not served by any registry): reads the parser's type argument
// from its generic superclass and turns an OkHttp response body into it with Gson.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class AbstractParser<T> {
    @JvmField
    protected var mType: Type

    protected constructor() {
        mType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        mType = type
    }

    @Throws(java.io.IOException::class)
    abstract fun onParse(response: okhttp3.Response): T

    /** The body as [type]: the plain text for String, else Gson's reading of the JSON. */
    @Suppress("UNCHECKED_CAST")
    fun <R> convert(response: okhttp3.Response, type: Type): R {
        val body = response.body?.string() ?: ""
        return if (type == String::class.java) body as R else Gson().fromJson<R>(body, type)
    }
}
