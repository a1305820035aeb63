package com.garlanix.tg.teacher.model

class SignNameInfoBean {
    val signtureImageUrl: String = ""
    val title: String = ""
    val desc: String = ""
}
