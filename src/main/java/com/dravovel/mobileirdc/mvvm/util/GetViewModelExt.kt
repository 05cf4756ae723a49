/*
 * Finds the first type argument of the nearest parameterized superclass of obj's class, walking up
 * past plain subclasses.
 */
package com.dravovel.mobileirdc.mvvm.util

import java.lang.reflect.ParameterizedType

/**
 * 获取当前类绑定的泛型ViewModel-clazz：子类声明的第一个泛型参数
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as VM
}
