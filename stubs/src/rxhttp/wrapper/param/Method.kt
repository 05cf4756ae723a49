// Stand-in for RxHttp's HTTP methods.
package rxhttp.wrapper.param

enum class Method { GET, HEAD, POST, PUT, PATCH, DELETE }
