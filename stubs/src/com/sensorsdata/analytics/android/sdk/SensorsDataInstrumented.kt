// Stand-in for the SensorsData SDK's marker annotation on instrumented click handlers (not served).
package com.sensorsdata.analytics.android.sdk

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class SensorsDataInstrumented
