// Stand-in for RxHttp's ParameterizedTypeImpl: the type raw<args>, e.g. Response<T>.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val raw: Type, private val args: Array<Type>) : ParameterizedType {
    override fun getRawType() = raw
    override fun getActualTypeArguments() = args.clone()
    override fun getOwnerType(): Type? = null

    companion object {
        @JvmStatic
        fun get(rawType: Type, vararg actualTypeArguments: Type) = ParameterizedTypeImpl(rawType, arrayOf(*actualTypeArguments))
    }
}
