package com.cyredex.smart.data.bean;

import com.cyredex.smart.data.persistence.course.Course;

import java.util.List;

/**
 * One page of the articles of a parenting wiki category.
 */
public class ArticleListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * An article is a course: a tap opens it through CourseDetailActivity by its id.
     */
    public static class ItemsBean extends Course {
    }
}
