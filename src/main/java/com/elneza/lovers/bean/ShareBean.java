/*
 * Holds a bitmap to share and a background type, either BLUETYPE (1) or REDTYPE (0).
 */
package com.elneza.lovers.bean;

import android.graphics.Bitmap;

/**
 * ShareBean
 */

public class ShareBean {

    public static int BLUETYPE = 1;
    public static int REDTYPE = 0;

    private Bitmap shareBitmap;
    private int BgType;

    public int getBgType() {
        return BgType;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /**
     * Frees the bitmap's pixels but keeps the reference, so getShareBitmap then returns a recycled
     * bitmap that must not be drawn.
     */
    public void recycle(){
        if (shareBitmap!=null){
            shareBitmap.recycle();
        }
    }

    public void setBgType(int bgType) {
        BgType = bgType;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
}
