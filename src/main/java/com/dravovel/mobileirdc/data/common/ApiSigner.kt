/*
 * Signs API payloads with two chained MD5 digests and looks up credentials by config type.
 * generateSignature first hashes a token string made from the API token, a fixed rand of 1, the
 * caller's timestamp and the expiry interval. It then hashes the access key id, the payload and
 * that lowercase-hex token hash together. Because the caller passes in the time, equal inputs
 * always give an equal signature.
 */
package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.EncryptUtils

object ApiSigner {

    const val APP_CHANNEL = "bukayun"

    private const val isDebug = false

    // 生成签名
    fun generateSignature(
        accessKeyId: String,
        apiToken: String,
        payload: String,
        expiry_interval: Int = 100000,
        currentTimeMillis:Long
    ): String {
        // 1. 生成 Token
        val key = apiToken
        val rand = 1
        val tokenStringBefore = "key:$key,rand:$rand,timestamp:$currentTimeMillis,expiryInterval:$expiry_interval"
        val tokenMd5 = EncryptUtils.encryptMD5ToString(tokenStringBefore).lowercase()

        // 2. 生成加密后的签名
        val signBefore = "accessKeyId:$accessKeyId,encoded:$payload,token:$tokenMd5"
        return EncryptUtils.encryptMD5ToString(signBefore).lowercase()
    }

    // 获取安全密钥
     fun getSecretKey(phoneGameConfigType:Int):String{
        // Config types 1 to 4 each select their own value and every other type takes the else
        // branch; the two lookups below use the same numbering.
        return when (phoneGameConfigType) {
            1 -> "SECRET_KEY_PLACEHOLDER_1"
            2 -> "SECRET_KEY_PLACEHOLDER_2"
            3 -> "SECRET_KEY_PLACEHOLDER_3"
            4 -> "SECRET_KEY_PLACEHOLDER_4"
            else -> ""
        }
    }
    // 获取 API Key
    fun getApiKey(phoneGameConfigType:Int):String{
        return when (phoneGameConfigType) {
            1 -> "API_KEY_PLACEHOLDER_1"
            2 -> "API_KEY_PLACEHOLDER_2"
            3 -> "API_KEY_PLACEHOLDER_3"
            4 -> "API_KEY_PLACEHOLDER_4"
            else -> ""
        }
    }
    // 获取短码
    fun getShortCode(phoneGameConfigType:Int):String{
       return when (phoneGameConfigType) {
            1 -> "SHORT_CODE_PLACEHOLDER_1"
            2 -> "SHORT_CODE_PLACEHOLDER_2"
            3 -> "SHORT_CODE_PLACEHOLDER_3"
            4 -> "SHORT_CODE_PLACEHOLDER_4"
            else -> ""
        }
    }
}
