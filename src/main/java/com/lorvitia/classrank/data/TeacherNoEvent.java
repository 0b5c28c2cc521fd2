/*
 * Carries one teacher number string, set at construction, to whoever receives it.
 */
package com.lorvitia.classrank.data;

/**
 * 老师工号
 */
public class TeacherNoEvent {
    public String teacherNo;

    public TeacherNoEvent(String teacherNo) {
        this.teacherNo = teacherNo;
    }

}
