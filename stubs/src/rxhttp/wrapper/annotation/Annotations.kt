// Stand-ins for RxHttp's annotations; they only mark code for RxHttp's generator, which is not used.
package rxhttp.wrapper.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS) annotation class Parser(val name: String, val wrappers: Array<KClass<*>> = [])
@Target(AnnotationTarget.CLASS) annotation class Param(val methodName: String)
@Target(AnnotationTarget.FIELD) annotation class Domain(val name: String)
@Target(AnnotationTarget.FIELD) annotation class DefaultDomain
