package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the searchApi reply.
 */
public class SearchModel extends StatusModel {

    @SerializedName("product_list")
    private ProductList productList;

    public void setProductList(ProductList productList) {
        this.productList = productList;
    }

    public ProductList getProductList() {
        return productList;
    }

    public static class ProductList {

        @SerializedName("all_products")
        private List<AllProduct> allProducts;

        public void setAllProducts(List<AllProduct> allProducts) {
            this.allProducts = allProducts;
        }

        public List<AllProduct> getAllProducts() {
            return allProducts;
        }
    }

    /**
     * A search result row: the same fields as a category's product row.
     */
    public static class AllProduct extends FilterCategoryModel.ProductList.AllProduct {
    }
}
