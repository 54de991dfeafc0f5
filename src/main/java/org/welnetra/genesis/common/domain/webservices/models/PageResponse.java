package org.welnetra.genesis.common.domain.webservices.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged reply: its elements and the totals. The content starts empty, never null.
 */
public class PageResponse<T> {

    private int totalPages;

    private int totalElements;

    private List<T> content = new ArrayList<>();

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
