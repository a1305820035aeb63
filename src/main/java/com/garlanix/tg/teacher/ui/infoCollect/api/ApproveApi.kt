/*
 * Declares the ApproveApi interface, which has no members.
 */
package com.garlanix.tg.teacher.ui.infoCollect.api

interface ApproveApi
