/*
 * Response wrapping a single NumDtoInfo that holds the counts of a user's published items.
 */
package com.elneza.lovers.network.entity;

/**
 * 我的动态信息.
 */
public class ReleaseInfoEntity extends BaseDataEntity {

    private NumDtoInfo numDto;// 动态数信息

    public NumDtoInfo getNumDto() {
        return numDto;
    }

    public void setNumDto(NumDtoInfo numDto) {
        this.numDto = numDto;
    }
}
