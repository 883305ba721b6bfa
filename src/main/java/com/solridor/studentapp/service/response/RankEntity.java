/*
 * One rank reached: its name and date, both as strings.
 */
package com.solridor.studentapp.service.response;

public class RankEntity {

    private String rankName;
    private String date;

    public String getRankName() {
        return rankName;
    }

    public String getDate() {
        return date;
    }
}
