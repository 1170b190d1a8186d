/*
 * Maps recent search terms found under a "search_list" key at two levels: an outer object, then an
 * inner list of strings. It does not extend StatusModel, so no status or message is read from this
 * reply.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the recentSearchApi reply.
 */
public class RecentSearchModel {

    @SerializedName("search_list")
    private SearchList searchList;

    public void setSearchList(SearchList searchList) {
        this.searchList = searchList;
    }

    public SearchList getSearchList() {
        return searchList;
    }

    public static class SearchList {

        /**
         * Uses the same key as the outer field, one level deeper; for example,
         * {"search_list":{"search_list":["pump"]}} gives one term.
         */
        @SerializedName("search_list")
        private List<String> searchList;

        public void setSearchList(List<String> searchList) {
            this.searchList = searchList;
        }

        public List<String> getSearchList() {
            return searchList;
        }
    }
}
