/*
 * Maps the category reply as a wrapper object holding a list of categories, each with an id, a
 * name, an image and a featured-product value. Gson fills the fields by their SerializedName keys,
 * so the Java names can differ from the JSON. A missing key leaves its field null, so callers must
 * check categoryList and allCategories before use.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the allCategory reply. "feature_product" is "0" or a product id.
 */
public class AllCategoryModel extends StatusModel {

    @SerializedName("category_list")
    private CategoryList categoryList;

    public void setCategoryList(CategoryList categoryList) {
        this.categoryList = categoryList;
    }

    public CategoryList getCategoryList() {
        return categoryList;
    }

    /**
     * Unlike the product and notification wrappers, it maps no last_page value, only the list
     * itself.
     */
    public static class CategoryList {

        @SerializedName("all_categories")
        private List<AllCategory> allCategories;

        public void setAllCategories(List<AllCategory> allCategories) {
            this.allCategories = allCategories;
        }

        public List<AllCategory> getAllCategories() {
            return allCategories;
        }
    }

    public static class AllCategory {

        @SerializedName("id")
        private String id;

        @SerializedName("cat_name")
        private String catName;

        @SerializedName("cat_image")
        private String catImage;

        /**
         * Kept as a string, so the "0" case must be tested as text; for example,
         * "0".equals(getFeatureProduct()) also copes with a null value.
         */
        @SerializedName("feature_product")
        private String featureProduct;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatImage(String catImage) {
            this.catImage = catImage;
        }

        public String getCatImage() {
            return catImage;
        }

        public void setFeatureProduct(String featureProduct) {
            this.featureProduct = featureProduct;
        }

        public String getFeatureProduct() {
            return featureProduct;
        }
    }
}
