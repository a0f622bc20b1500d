package com.cyredex.smart.data.persistence.course;

import java.util.List;

/**
 * One page of the courses of a category.
 */
public class CourseList {

    private List<Course> albums;

    public List<Course> getAlbums() {
        return albums;
    }
}
