/*
 * Two public Integer lists, created empty, so callers can add to them without a null check.
 */
package com.elneza.lovers.network.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页adapter所需数据
 */
public class HomeAdapterEntity {
    public List<Integer> dataList = new ArrayList<>();
    public List<Integer> unReadList = new ArrayList<>(); //代表第几个data有未读
}
