/*
 * Holds one bank account verification record: holder name, account number and phone, bank identity
 * and type, ID details, status, owning user and times.
 */
package com.garlanix.tg.teacher.ui.pay.model

class Verify(
        val accountName: String,
        val accountNo: String,
        val accountPhone: String,
        val bankCode: String,
        val bankId: Int,
        val bankName: String,
        val bankType: Int,
        val dateCreated: Long,
        val id: Int,
        val idNo: String,
        val idType: Int,
        val lastUpdated: Long,
        val status: Int,
        val userId: Int,
        val userPhone: String
)
