/*
 * Carries one message string, set at construction, to whoever receives it.
 */
package com.lorvitia.classrank.data;

public class LogInfoEvent {

    public String message;

    public LogInfoEvent(String message) {
        this.message = message;
    }
}
