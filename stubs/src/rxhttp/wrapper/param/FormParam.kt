// Stand-in for RxHttp's FormParam: a url, a method and form fields, turned
// into an OkHttp request (fields go in the query for GET, in a form body otherwise).
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

open class FormParam(val url: String, val method: Method) {
    private val fields = LinkedHashMap<String, Any>()

    fun add(key: String, value: Any): FormParam = apply { fields[key] = value }

    open fun getRequestBody(): RequestBody =
        FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()

    /** The request to [target] (this param's url unless given another). */
    fun buildRequest(target: String = url): Request = if (method == Method.GET || method == Method.HEAD) {
        val httpUrl = target.toHttpUrl().newBuilder().apply { fields.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }
        Request.Builder().url(httpUrl.build()).method(method.name, null).build()
    } else {
        Request.Builder().url(target).method(method.name, getRequestBody()).build()
    }
}
