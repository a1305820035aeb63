/*
 * Describes one points-exchange product: its point cost, exchange quantity, on-sale value, name
 * and title, status, weight and a list of images. Each ImgModelList entry carries an image URL
 * along with its own id, pointsProductId and status. The bean holds no logic; ints default to 0
 * and the String and list fields stay null until set.
 */
package com.garlanix.tg.teacher.main.bean;

import java.util.List;

public class QueryListBean {

    private int exchangePointNum;
    private int exchangeQuantity;
    private int id;
    /**
     * onSale is an int, not a boolean, so callers compare it against whatever codes the source
     * uses.
     */
    private int onSale;
    private String pointsProductName;
    private String pointsProductTitle;
    private int status;
    private int weight;
    private List<ImgModelList> imgModelList;

    public int getExchangePointNum() {
        return exchangePointNum;
    }

    public int getExchangeQuantity() {
        return exchangeQuantity;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list reference directly. It may be null or empty, and callers must handle
     * both cases before picking an image.
     */
    public List<ImgModelList> getImgModelList() {
        return imgModelList;
    }

    public int getOnSale() {
        return onSale;
    }

    public String getPointsProductName() {
        return pointsProductName;
    }

    public String getPointsProductTitle() {
        return pointsProductTitle;
    }

    public int getStatus() {
        return status;
    }

    public int getWeight() {
        return weight;
    }

    public void setExchangePointNum(int exchangePointNum) {
        this.exchangePointNum = exchangePointNum;
    }

    public void setExchangeQuantity(int exchangeQuantity) {
        this.exchangeQuantity = exchangeQuantity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgModelList(List<ImgModelList> imgModelList) {
        this.imgModelList = imgModelList;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    public void setPointsProductName(String pointsProductName) {
        this.pointsProductName = pointsProductName;
    }

    public void setPointsProductTitle(String pointsProductTitle) {
        this.pointsProductTitle = pointsProductTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * A non-static inner class, so new needs an enclosing QueryListBean. Its id and status are
     * separate from the outer product's id and status.
     */
    public class ImgModelList {

        private int id;
        private int pointsProductId;
        private String productImgUrl;
        private int status;

        public int getId() {
            return id;
        }

        public int getPointsProductId() {
            return pointsProductId;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPointsProductId(int pointsProductId) {
            this.pointsProductId = pointsProductId;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
