/*
 * Wraps one AnniversaryInfo in a field spelled anniversay, behind accessors named anniversary,
 * with BaseDataEntity's check().
 */
package com.elneza.lovers.network.entity;

public class DetailAnniversaryEntity extends BaseDataEntity {
    private AnniversaryInfo anniversay;

    public AnniversaryInfo getAnniversary() {
        return anniversay;
    }

    public void setAnniversary(AnniversaryInfo anniversary) {
        this.anniversay = anniversary;
    }
}
