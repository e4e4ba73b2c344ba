package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The video circle's search history, kept by UserManager.
 */
public class CircleSearchHistoryModel implements Serializable {

    private ArrayList<String> search_history;

    public ArrayList<String> getSearch_history() {
        return search_history;
    }

    public void setSearch_history(ArrayList<String> search_history) {
        this.search_history = search_history;
    }
}
