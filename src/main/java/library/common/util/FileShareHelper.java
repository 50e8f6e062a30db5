/*
 * Shares a file with other apps: getFileUri turns a File into a Uri, and shareFile sends that Uri
 * through the system share chooser. Both methods reject null arguments through Kotlin's Intrinsics
 * checks, which throw before any other work is done.
 */
package library.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import library.common.R;
import library.common.framework.ui.widget.ToastHelper;

/**
 * 功能： 文件分享辅助类
 */

public final class FileShareHelper {

  public static final FileShareHelper INSTANCE = new FileShareHelper();

  /**
   * 功能： 获取文件Uri
   * 方法名称： getFileUri
   */
  public final Uri getFileUri(Context context, final File file) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(file, "file");

    Uri fileUri;
    // From API 24 the Uri comes from a FileProvider whose authority is the package name plus
    // ".android7.fileprovider". That authority must match a provider declared for the app, or
    // getUriForFile fails. Below API 24 a plain file Uri is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // 使用 FileProvider 获取文件 Uri
      fileUri = FileProvider.getUriForFile(
          context,
          // FileProvider 的 authority：包名 + 后缀
          Intrinsics.stringPlus(context.getPackageName(),".android7.fileprovider"),
          file
      );
    } else {
      // 直接获取文件 Uri
      fileUri = Uri.fromFile(file);
    }

    return fileUri;
  }

  /**
   * 功能： 选择“分享”方式并分享文件
   * 方法名称： shareFile
   *
   * @param uri
   *     文件 uri
   * @param mimeType
   *     文件 mime 类型
   */
  public final void shareFile(Context context, Uri uri,
                        String mimeType) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(uri, "fileUri");
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType(mimeType);

    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // 设置读取 Uri 权限
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // 显示“分享”方式
    boolean isErr = false;
    // Any exception from starting the chooser is caught. It is reported to the user as a toast
    // instead of propagating to the caller.
    try {
      context.startActivity(Intent.createChooser(intent,
          context.getResources().getString(R.string.com_options_share)));
    } catch (Exception e) {
      e.printStackTrace();
      isErr = true;
    }

    if (isErr) {
      ToastHelper.showToast(context, R.string.com_unable_to_share_file);
    }
  }

}
