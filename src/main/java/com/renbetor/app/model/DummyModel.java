package com.renbetor.app.model;

/**
 * One category tile of the home grid: name, id and drawable. Not read from JSON.
 */
public class DummyModel {

    private String name;

    private String id;

    private Integer img;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public Integer getImg() {
        return img;
    }
}
