/*
 * Body shape of list calls: a single list of T, returned as is by getList.
 */
package com.solridor.studentapp.service.response;

import java.util.ArrayList;

public class ListResponse<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }
}
