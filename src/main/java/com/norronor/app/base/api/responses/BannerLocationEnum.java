/*
 * Names the screens where a banner carousel can appear, each paired with the string code for that
 * location.
 */
package com.norronor.app.base.api.responses;

/**
 * 轮播图位置枚举
 */
public enum BannerLocationEnum {
  /**
   * 启动图
   */
  AppStart("startPage"),
  /**
   * 首页轮播图
   */
  HomePageBanner("homePageBanner"),
  /**
   * 分类页轮播图
   */
  Category("category"),
  /**
   * 产品列表轮播图
   */
  GoodsList("goodsList"),
  /**
   * 产品详情轮播图
   */
  GoodsDetail("goodsDetail"),
  /**
   * 服务页轮播图
   */
  ServicePage("servicePage");

  /**
   * Code string for the location, e.g. HomePageBanner carries homePageBanner.
   */
  public final String type;

  BannerLocationEnum(String type) {
    this.type = type;
  }

  public final String getType() {
    return type;
  }
}
