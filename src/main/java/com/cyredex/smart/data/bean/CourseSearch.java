package com.cyredex.smart.data.bean;

import com.cyredex.smart.data.persistence.course.Course;

import java.util.List;

/**
 * The course section of a search result.
 */
public class CourseSearch {

    private List<Course> items;

    public List<Course> getItems() {
        return items;
    }

    public void setItems(List<Course> items) {
        this.items = items;
    }

    /**
     * True when the item list is null or empty.
     */
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }
}
