package com.nornevia.simple;

/** A category or a video, as stored in the database under "name", "url" and "category". */
public class Item {
    private String name;
    private String url;
    /**
     * Integer rather than int, so an item stored without a category keeps null.
     */
    private Integer category;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Integer getCategory() {
        return category;
    }
}
