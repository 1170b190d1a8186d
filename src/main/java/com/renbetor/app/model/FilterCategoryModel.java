/*
 * Maps a paged product list: a wrapper holding a last-page value and the page's product rows. The
 * AllProduct row declared here is the base that the filtered, searched and detailed product types
 * extend, so its five fields are the product shape they share. Fields absent from the JSON stay
 * null.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the filterCategory reply.
 */
public class FilterCategoryModel extends StatusModel {

    @SerializedName("product_list")
    private ProductList productList;

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    public ProductList getProductList() {
        return productList;
    }

    public static class ProductList {

        /**
         * Held as text, so comparing it with an int page counter needs parsing first; for example,
         * Integer.parseInt("3") gives 3.
         */
        @SerializedName("last_page")
        private String lastPage;

        @SerializedName("all_products")
        private List<AllProduct> allProducts;

        public void setLastPage(String lastPage) {
            this.lastPage = lastPage;
        }

        public String getLastPage() {
            return lastPage;
        }

        public void setAllProducts(List<AllProduct> allProducts) {
            this.allProducts = allProducts;
        }

        public List<AllProduct> getAllProducts() {
            return allProducts;
        }

        /**
         * Changes here reach the rows of FilterProductModel, SearchModel and ProductDetailModel,
         * which inherit these fields and their JSON keys.
         */
        public static class AllProduct {

            @SerializedName("id")
            private String id;

            @SerializedName("prod_name")
            private String prodName;

            @SerializedName("prod_model")
            private String prodModel;

            @SerializedName("prod_image")
            private String prodImage;

            /**
             * The price arrives as text and is not parsed here, so any arithmetic or number
             * formatting is left to the caller.
             */
            @SerializedName("prod_price")
            private String prodPrice;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public String getProdName() {
                return prodName;
            }

            public void setProdModel(String prodModel) {
                this.prodModel = prodModel;
            }

            public String getProdModel() {
                return prodModel;
            }

            public void setProdImage(String prodImage) {
                this.prodImage = prodImage;
            }

            public String getProdImage() {
                return prodImage;
            }

            public void setProdPrice(String prodPrice) {
                this.prodPrice = prodPrice;
            }

            public String getProdPrice() {
                return prodPrice;
            }
        }
    }
}
