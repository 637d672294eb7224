package com.elneza.lovers.network.entity;

/**
 * Public fields. The ints read 0 and the strings null until assigned.
 */
public class AreaEntity {
   public String country; //国家
   public int end; //结束ip段
   public String province; //省份
   public int ret; //返回码
   public int start; //开始ip段
   public String isp; //isp
   public String city; //城市
   public String type; //ip类型
   public String district; //地区
   public String desc; //特殊地区说明
}
