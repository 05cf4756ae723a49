// Stand-in for RxHttp's cache modes (the package name keeps RxHttp's spelling).
package rxhttp.wrapper.cahce

enum class CacheMode { ONLY_NETWORK, ONLY_CACHE, NETWORK_SUCCESS_WRITE_CACHE, READ_CACHE_FAILED_REQUEST_NETWORK, REQUEST_NETWORK_FAILED_READ_CACHE }
