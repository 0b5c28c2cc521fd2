/*
 * Carries one teacher id string, set at construction, to whoever receives it.
 */
package com.lorvitia.classrank.data;

/**
 * 检验老师身份
 */
public class CheckTeacherSuccessEvent {

    public String teacherId;

    public CheckTeacherSuccessEvent(String teacherId){
        this.teacherId = teacherId;
    }

}
