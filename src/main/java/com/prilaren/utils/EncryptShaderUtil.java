/*
 * Loads shader text, images and raw bytes from raw resources, assets, app-private files or
 * absolute paths, and can pass the bytes through the native decryptPictureData first. A static
 * block loads the native library and creates the single instance. init must then set the context
 * and the default decryption flag before any loader runs, because every loader reads context. Most
 * public loaders forward to a private overload with the stored flag. These overloads copy the
 * whole stream into memory in 1000-byte chunks, optionally decrypt, then decode to a String or
 * Bitmap. Most failures come back as null or an empty string instead of an exception.
 */
package com.prilaren.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.f0_2;

import compat.BitmapConfigUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 使用该类请先调用 init 方法<br/>
 * 当使用 init(Context context)时，则 isEncrypt 为 true<br/>
 * 当使用 init(Context context, boolean isEncrypt)时，根据 isEncrypt 设定是否需要解密
 */
public class EncryptShaderUtil {

    /**
     * Default decryption flag used by the single-argument loaders; init(Context) sets it to true.
     */
    private boolean isEncrypt;
    /**
     * Null until init runs, and every loader dereferences it, so calling a loader first throws.
     */
    private Context context;
    /**
     * Assigned once in the static block, only after the native library has loaded.
     */
    public static EncryptShaderUtil instance;

    private EncryptShaderUtil() {

    }

    static {
        // If the native library cannot be loaded the process exits here. As a result,
        // decryptPictureData is only reached in a process where loading succeeded.
        try {
            System.loadLibrary("ArmArchNewEncrypt");
        } catch (Throwable throwable) {
            AppMathUtils.getContext();
            f0_2.o("error" );
            System.exit(0);
        }
        instance = new EncryptShaderUtil();
    }

    public void init(Context context) {
        this.context = context;
        this.isEncrypt = true;
    }

    public void init(Context context, boolean isEncrypt) {
        this.context = context;
        this.isEncrypt = isEncrypt;
    }

    public String getShaderStringFromRaw(int resId) {
        return getShaderStringFromRaw(resId, this.isEncrypt);
    }

    public String getShaderStringFromAsset(String filename) {
        return getShaderStringFromAsset(filename, this.isEncrypt);
    }

    public Bitmap getImageFromAsset(String filepath) {
        return getImageFromAsset(filepath, this.isEncrypt);
    }

    public byte[] getBinFromAsset(String filepath) {
        return getBinFromAsset(filepath, this.isEncrypt);
    }

    public byte[] getBinFromFullPath(String filepath) {
        return getBinFromFullPath(filepath, this.isEncrypt);
    }

    @Nullable
    public Bitmap getImageFromFullPath(String filepath) {
        return getImageFromFullPath(filepath, this.isEncrypt);
    }

    //targetSize = rawWidth/inSampleSize  rawHeight/inSampleSize
    public Bitmap getImageFromPathWithScale(String filepath, int inSampleSize) {
        // Opens the name through openFileInput, so filepath is a file in the app's private files
        // directory and must not contain path separators. The data is always decrypted, whatever
        // isEncrypt holds. For example, inSampleSize 4 on a 2000x1000 image gives 500x250.
        try {
            FileInputStream inputStream = context.openFileInput(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            // read returns how many bytes it filled (up to 1000), or -1 at end of stream. Writing
            // only len bytes keeps a short last chunk from adding stale buffer bytes.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            byte[] data2 = decryptPictureData(data);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            // decodeByteArray returns null for bytes it cannot decode, and that null is returned
            // as is.
            return BitmapFactory.decodeByteArray(data2, 0, data2.length, options);
        } catch (Exception e) {
            Log.e("getImageFromFullPath", e.getMessage());
            return null;
        }
    }

    public Bitmap getImageFromPath(String filepath) {
        // Same private-file read as above and also always decrypts, but decodes at full size with
        // the sRGB preference used by the asset and path loaders.
        try {
            FileInputStream inputStream = context.openFileInput(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            byte[] data2 = decryptPictureData(data);

            BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= 26) {
                // ColorSpace exists only from API 26, so older versions decode with the default
                // colour handling.
                BitmapConfigUtil.setPreferredColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
            }
            return BitmapFactory.decodeByteArray(data2, 0, data2.length, options);
        } catch (Exception e) {
            Log.e("getImageFromFullPath", e.getMessage());
            return null;
        }
    }

    public boolean isFileExist(String filepath) {
        try {
            // Only checks that the private file can be opened. Any exception, such as a missing
            // file or an invalid name, gives false.
            FileInputStream inputStream = context.openFileInput(filepath);
            inputStream.close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 从raw资源中得到shader的字符串
     */
    private String getShaderStringFromRaw(int resId, boolean isEncrypt) {
        try {
            InputStream inputStream = context.getResources().openRawResource(resId);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (isEncrypt) {
                data = decryptPictureData(data);
            }
            // Decoded as UTF-8. Only IOException is caught, so an unknown resource id, which
            // raises a runtime exception, propagates to the caller.
            return new String(data,"utf-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 从assets资源中得到shader的字符串
     */
    private String getShaderStringFromAsset(String filename, boolean isEncrypt) {
        try {
            byte[] data = getBinFromAsset(filename, isEncrypt);
            // A failed read (null) and an empty asset both return "", so callers cannot tell the
            // two apart.
            if (data != null && data.length != 0)
                return new String(data,"utf-8");
            else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从assets资源中得到byte[]二进制
     */
    private byte[] getBinFromAsset(String filepath, boolean isEncrypt) {
        try {
            // The path is relative to the assets root, not the file system.
            InputStream inputStream = context.getAssets().open(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (isEncrypt) {
                data = decryptPictureData(data);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            // Null covers every failure, including a missing asset, after the stack trace is
            // printed.
            return null;
        }
    }

    /**
     * 从assets资源中得到bitmap
     */
    private Bitmap getImageFromAsset(String filepath, boolean isEncrypt) {
        try {
            InputStream inputStream = context.getAssets().open(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (isEncrypt) {
                data = decryptPictureData(data);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= 26) {
                BitmapConfigUtil.setPreferredColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
            }
            // If the flag does not match how the file was stored, the bytes will not form an image
            // and this returns null.
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取二进制文件
     *
     * @param isEncrypt true 所要获取的文件是加密过的；false 文件没有加密
     */
    private byte[] getBinFromFullPath(String filepath, boolean isEncrypt) {
        try {
            // Opened directly as a file system path, unlike the openFileInput loaders that resolve
            // names inside the private files directory.
            FileInputStream inputStream = new FileInputStream(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (isEncrypt) {
                return decryptPictureData(data);
            }
            return data;
        } catch (Exception e) {
            // Any failure, including a missing file, returns null silently with nothing logged.
            return null;
        }
    }

    @Nullable
    private Bitmap getImageFromFullPath(String filepath, boolean isEncrypt) {
        // A null or empty path returns null before any file is touched.
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        try {
            FileInputStream inputStream = new FileInputStream(filepath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (isEncrypt) {
                data = decryptPictureData(data);
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= 26) {
                BitmapConfigUtil.setPreferredColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);

        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Native routine shared by every loader that decrypts. Being static synchronized, concurrent
     * calls from different threads run one at a time on the class lock.
     */
    public static synchronized native byte[] decryptPictureData(byte[] src);

}
