/*
 * Integer status codes for the face pipeline, all negative. -200 marks success and -1000 an
 * unknown failure; -1 to -9 cover input, storage and image-processing failures, and -400 to -407
 * cover detection and comparison outcomes. These codes travel in the errorCode fields of the
 * result objects and in listener callbacks.
 */
package com.garlanix.tg.teacher.face;

public final class ErrorCode {
    public static final int ERR_UNKNOWN_FAILURE = -1000;   //未知错误
    /**
     * Success is -200, not 0, so checks must compare against ERR_OK rather than zero.
     */
    public static final int ERR_OK = -200;                 //无错误
    public static final int ERR_TASK_CANCEL = -500;        //任务取消

    public static final int ERR_INVALID_IMAGE_LINK = -1;   //无效文件
    public static final int ERR_INVALID_CHILD_INFO = -2;
    public static final int ERR_INVALID_RECOGNIZE_RESULT = -3;
    public static final int ERR_INSERT_DB_FAILURE = -4;

    public static final int ERR_BITMAP_ALIGN_FAILURE = -5; //人脸校准失败
    public static final int ERR_INVALID_BITMAP_FRAME = -6;
    public static final int ERR_FILE_SAVE_FAILURE = -7;    //保存文件失败
    public static final int ERR_INVALID_ORIGINAL_IMAGE_PATH = -8;  //原图保存失败
    public static final int ERR_FILE_DOWN_FAILURE = -9;    //文件下载失败

    public static final int ERR_FACE_RECT_LIMIT = -400;    //人脸大小限制
    public static final int ERR_FEATURE_EXTRACT_FAILURE = -401; //特征提取失败
    public static final int ERR_FACE_NOT_COMPARE = -402;   //未能配置班内学生配置
    public static final int ERR_CHILD_NOT_COMPARE = -403;  //该学生无个人配置
    public static final int ERR_FACE_NOT_FOUND = -404;     //班级内无人
    public static final int ERR_FACE_NOT_AROUND_RECT = -405; //学生人脸大小超出限制
    public static final int ERR_FACE_NOT_REGISTER = -406;  //初始化人脸信息异常
    public static final int ERR_FACE_COMPARE_LOWER = -407; //人脸相似度低于阈值

}
