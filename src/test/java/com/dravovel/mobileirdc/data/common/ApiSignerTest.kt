/*
 * Checks how ApiSigner builds a request signature: an MD5 of the access key, the encoded payload
 * and a token, where the token is itself an MD5 of key, rand 1, a fixed timestamp and the expiry
 * interval. Config types 5, 0 and -1 yield empty keys.
 */
package com.dravovel.mobileirdc.data.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.MessageDigest

/** K7: the cloud-phone request's token and signature. */
class ApiSignerTest {

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signIsMd5OfAccessKeyPayloadAndToken() {
        val token = md5("key:api,rand:1,timestamp:1700000000000,expiryInterval:100000")
        val expected = md5("accessKeyId:short,encoded:eyJ9,token:$token")
        assertEquals(expected, ApiSigner.generateSignature("short", "api", "eyJ9", currentTimeMillis = 1700000000000))
        // A fourth argument of 5 changes the signature, so that argument feeds into the token.
        assertNotEquals(expected, ApiSigner.generateSignature("short", "api", "eyJ9", 5, 1700000000000))
    }

    @Test
    fun unknownConfigTypeHasNoKeys() {
        assertEquals("", ApiSigner.getApiKey(5))
        assertEquals("", ApiSigner.getSecretKey(0))
        assertEquals("", ApiSigner.getShortCode(-1))
    }
}
