/*
 * Stores and reads session strings (token, token timestamp, AI token, account and user name)
 * through MMKVUtils under fixed keys, so callers never handle key strings. Each getter returns
 * MMKVUtils.decodeString's default when nothing has been stored.
 */
package com.garlanix.tg.teacher.utils

object MMKVHelper {

    private const val TOKEN_KEY = "token"
    private const val TOKEN_TIMESTAMP = "save_token_timestamp"
    private const val AITOKEN_KEY = "AIToken"
    private const val ACCOUNT_KEY = "account"
    private const val USERNAME_KEY = "userName"


    fun saveTxToken(token: String) {
        MMKVUtils.encode(TOKEN_KEY, token)
    }

    /**
     * The timestamp is stored as text under its own key and read back by getTxTokenTimestamp.
     */
    fun saveTxTokenTimestamp(token: String) {
        MMKVUtils.encode(TOKEN_TIMESTAMP, token)
    }

    fun getTxTokenTimestamp(): String? {
        return MMKVUtils.decodeString(TOKEN_TIMESTAMP)
    }

    fun saveAIToken(AIToken: String) {
        MMKVUtils.encode(AITOKEN_KEY, AIToken)
    }

    fun getAIToken(): String? {
        return MMKVUtils.decodeString(AITOKEN_KEY)
    }

    fun getTxToken(): String? {
        return MMKVUtils.decodeString(TOKEN_KEY)
    }

    fun saveAccount(account: String) {
        MMKVUtils.encode(ACCOUNT_KEY, account)
    }

    fun getAccount(): String? {
        return MMKVUtils.decodeString(ACCOUNT_KEY)
    }

    fun saveUserName(userName: String) {
        MMKVUtils.encode(USERNAME_KEY, userName)
    }

    fun getUserName(): String? {
        return MMKVUtils.decodeString(USERNAME_KEY)
    }
}
