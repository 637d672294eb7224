/*
 * Holds two static directory paths, each built once when the class is loaded: one under the app's
 * external files directory, one under shared external storage.
 */
package com.elneza.lovers.constant;

import android.os.Environment;

import com.elneza.lovers.application.LoversApplication;

public class FileConstants {

    public static String downloadDir = LoversApplication.getContext().getExternalFilesDir(null).getAbsolutePath()+"/download/";
    public static String pictureDir = Environment.getExternalStorageDirectory().getPath()+"/Lovers/图片/";


}
