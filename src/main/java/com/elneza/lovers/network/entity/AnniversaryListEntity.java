/*
 * Wraps a list of AnniversaryInfo with a busCode/busMsg pair. check() returns true only for
 * busCode "0"; otherwise it passes busMsg to ToastUtil.showToast.
 */
package com.elneza.lovers.network.entity;

import com.elneza.lovers.utils.ToastUtil;

import java.util.List;

public class AnniversaryListEntity {
    /**
     * Not initialised, so getAnnList() returns null until setAnnList runs. Nothing links it to
     * busCode, so null-check it even after check() passes.
     */
    private List<AnniversaryInfo> annList;
    private String busCode = "";
    private String busMsg = "";

    public boolean check(){
        if("0".equals(busCode)){
            return true;
        }else {
            ToastUtil.showToast(busMsg + "");
            return false;
        }
    }

    public List<AnniversaryInfo> getAnnList() {
        return annList;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setAnnList(List<AnniversaryInfo> annList) {
        this.annList = annList;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }
}
