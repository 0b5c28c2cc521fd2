/*
 * Carries one student number string, set at construction, to whoever receives it.
 */
package com.lorvitia.classrank.data;

/**
 * 传递学生学号
 */
public class StudentNoEvent {

    public String studentNo;

    public StudentNoEvent(String studentNo) {
        this.studentNo = studentNo;
    }
}
