// Stand-in for RxHttp's ParseException: a server answer that is not a success, with its code and message.
package rxhttp.wrapper.exception

import java.io.IOException

class ParseException(val errorCode: String, message: String?, val response: okhttp3.Response?) : IOException(message)
