package com.elneza.lovers.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the camera and album actions through a runtime permission check. Codes 3 and 4 tie each
 * request to its action.
 */
final class LoginUserInfoActivityPermissionsDispatcher {
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
  private static final int REQUEST_TAKEPHOTO = 3;

  /**
   * Runs takePhoto at once when PermissionUtils.hasSelfPermissions accepts PERMISSION_TAKEPHOTO. Otherwise it asks
   * for the permissions, and onPermissionsResult resumes the action.
   */
  static void takePhotoWithPermission(LoginUserInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  private static final String[] PERMISSION_PICKALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
  private static final int REQUEST_PICKALBUM = 4;

  static void pickAlbumWithPermission(LoginUserInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKALBUM)) {
      target.pickFromAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKALBUM, REQUEST_PICKALBUM);
    }
  }

  /**
   * Reruns the matching action only when PermissionUtils.verifyPermissions accepts grantResults. Any other result,
   * and any unknown code, does nothing.
   */
  static void onPermissionsResult(LoginUserInfoActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      case REQUEST_PICKALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.pickFromAlbum();
      }
      break;
      default:
      break;
    }
  }
}
