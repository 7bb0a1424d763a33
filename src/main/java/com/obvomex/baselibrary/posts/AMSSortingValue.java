/*
 * Wraps the list of sort options. The list is null until setSortingList is called.
 */
package com.obvomex.baselibrary.posts;

import java.util.List;

public class AMSSortingValue {
    private List<AMSValueList> sortingList;

    public List<AMSValueList> getSortingList() {
        return sortingList;
    }

    public void setSortingList(List<AMSValueList> sortingList) {
        this.sortingList = sortingList;
    }
}
