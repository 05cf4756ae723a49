// Stand-in for the face-verification SDK (not served): it films no face and checks nothing; it reports the check
// done, with the face id and sign it was given, so the app's own callbacks run.
package stubs.face

import android.content.Context

object FaceVerifySdk {
    class Result(val success: Boolean, val faceId: String, val sign: String)

    fun startFaceVerify(context: Context, faceId: String, sign: String, listener: (Result) -> Unit) {
        listener(Result(faceId.isNotEmpty(), faceId, sign))
    }
}
