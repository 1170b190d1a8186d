/*
 * Maps one product's detail as an extension of the common product row, adding its type,
 * description lines, accessories, systems and media links. Accessory and System keep their id next
 * to the name that toString returns, so the object chosen from a name list still gives the id to
 * send back. Lists come straight from the JSON, so a missing key yields null rather than an empty
 * list.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the productDetailApi reply. The spinners show an Accessory or System by its name.
 */
public class ProductDetailModel extends StatusModel {

    @SerializedName("product_detail")
    private ProductDetail productDetail;

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    /**
     * A product's detail: the product row's fields and the rest of the product.
     */
    public static class ProductDetail extends FilterCategoryModel.ProductList.AllProduct {

        @SerializedName("prod_type")
        private String prodType;

        /**
         * A list of strings rather than one text, so each entry arrives as a separate line.
         */
        @SerializedName("prod_desc")
        private List<String> prodDesc;

        @SerializedName("accessories")
        private List<Accessory> accessories;

        /**
         * System is the nested class below, not java.lang.System; in this file the short name
         * refers to the nested type, so calls such as System.currentTimeMillis() must be written
         * as java.lang.System here.
         */
        @SerializedName("systems")
        private List<System> systems;

        /**
         * The videos and pdfs lists hold plain strings, with no title or id for each entry.
         */
        @SerializedName("videos")
        private List<String> videos;

        @SerializedName("pdfs")
        private List<String> pdfs;

        public void setProdType(String prodType) {
            this.prodType = prodType;
        }

        public String getProdType() {
            return prodType;
        }

        public void setProdDesc(List<String> prodDesc) {
            this.prodDesc = prodDesc;
        }

        public List<String> getProdDesc() {
            return prodDesc;
        }

        public void setAccessories(List<Accessory> accessories) {
            this.accessories = accessories;
        }

        public List<Accessory> getAccessories() {
            return accessories;
        }

        public void setSystems(List<System> systems) {
            this.systems = systems;
        }

        public List<System> getSystems() {
            return systems;
        }

        public void setVideos(List<String> videos) {
            this.videos = videos;
        }

        public List<String> getVideos() {
            return videos;
        }

        public void setPdfs(List<String> pdfs) {
            this.pdfs = pdfs;
        }

        public List<String> getPdfs() {
            return pdfs;
        }
    }

    public static class Accessory {

        @SerializedName("id")
        private String id;

        @SerializedName("acc_name")
        private String accName;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAccName(String accName) {
            this.accName = accName;
        }

        public String getAccName() {
            return accName;
        }

        @Override
        public String toString() {
            // Returns null when "acc_name" is absent, so anything that shows the item through
            // toString must allow for a null value.
            return accName;
        }
    }

    public static class System {

        @SerializedName("id")
        private String id;

        @SerializedName("trac_name")
        private String tracName;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTracName(String tracName) {
            this.tracName = tracName;
        }

        public String getTracName() {
            return tracName;
        }

        @Override
        public String toString() {
            // Follows the same rule as Accessory: the display text is trac_name, and it is null
            // when that key is absent.
            return tracName;
        }
    }
}
