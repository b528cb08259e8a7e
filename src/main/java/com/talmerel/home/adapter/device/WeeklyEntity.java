/*
 * Holds one selectable list entry: a numeric index, display text and a selected flag that the
 * adapters toggle and read.
 */
package com.talmerel.home.adapter.device;

import lombok.Data;

@Data
public class WeeklyEntity {

    private Integer index;
    public void setIndex(Integer index) {
        this.index = index;
    }
    public Integer getIndex() {
        return index;
    }

    private String content;
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    /**
     * Starts false, so new entries show as unselected.
     */
    private Boolean selected = false;
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
    public Boolean getSelected() {
        return selected;
    }
}
