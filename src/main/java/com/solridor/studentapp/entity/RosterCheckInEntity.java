/*
 * Answer of the class check-in call: a single message string.
 */
package com.solridor.studentapp.entity;

public class RosterCheckInEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
