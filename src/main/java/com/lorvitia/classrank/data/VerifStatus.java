package com.lorvitia.classrank.data;

/**
 * Card and face checks each move from a CHECK state to SUCCESS or FAILED.
 */
public enum VerifStatus {

    CARD_CHECK,  //验证刷卡中
    CARD_SUCCESS, //刷卡成功
    CARD_FAILED, //刷卡失败

    FACE_CHECK,  //人脸验证中
    FACE_SUCCESS, //人脸识别成功
    FACE_FAILED, //人脸识别失败

}
