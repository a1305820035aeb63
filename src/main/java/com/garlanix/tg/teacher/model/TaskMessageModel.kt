package com.garlanix.tg.teacher.model

class TaskMessageModel(val message: String?)
