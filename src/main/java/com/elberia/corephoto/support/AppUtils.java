/*
 * Bitmap, file and device helpers for the photo app. A process-wide instance created by init keeps
 * a Context for the methods that need one: assets, display size, package lookups, media scans and
 * the root folder. Static methods cover bitmap transforms, file listing and copying, EXIF reading
 * and UI feedback. The readFileBitmap overloads first decode only the bounds to choose a sample
 * size, then decode again at that size. readRotation returns a quarter-turn count; multiplied by
 * 90, it gives the degrees that rotateBitmap takes.
 */
package com.elberia.corephoto.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.elberia.corephoto.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide helper bound to one Context; call init before getInstance, which returns null
 * until then.
 */
public class AppUtils {
    /**
     * The Context passed to the first init call; later init calls do not replace it.
     */
    private Context ctx;
    private static AppUtils instance;
    private final static String TAG = "AppUtils";

    /**
     * Double-checked locking builds the instance only once, but CfManager.init still runs on every
     * call, even when this instance already exists.
     */
    public static AppUtils init(Context ctx) {
        if (instance == null) {

            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils(ctx);
                }
            }
        }
        // CfManager.init returns its existing instance after the first call, so repeated calls
        // here never create a second preferences manager.
        CfManager.init(ctx);
        return instance;
    }

    public static AppUtils getInstance() {
        return instance;
    }

    private AppUtils(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case becomes false; other exceptions propagate to the caller.
     */
    public boolean isPackageExisted(String targetPackage) {
        PackageManager packageManager = ctx.getPackageManager();
        boolean isPresent = false;

        try {
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            isPresent = true;
        } catch (PackageManager.NameNotFoundException e) {
            isPresent = false;
        }
        return isPresent;
    }

    /**
     * If the asset cannot be opened the stream stays null and decodeStream returns null; an opened
     * stream is closed once decoded.
     */
    public Bitmap readAssetBitmap(final String strName) {
        Bitmap bitmap = null;
        final AssetManager assetManager = ctx.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(istr);
        if (istr != null) {
            try {
                istr.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Decodes at 4 bytes per pixel; an inSampleSize of 2 halves both width and height, so the
     * bitmap has a quarter of the pixels. BitmapFactory returns null when the file cannot be
     * decoded.
     */
    public static Bitmap readFileBitmap(final String photoPath, int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = inSampleSize;
        final Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
        return bitmap;
    }

    /**
     * The first decode sets inJustDecodeBounds, so it fills only outWidth and outHeight without
     * allocating pixels. The real decode happens afterwards through the static overload.
     */
    public Bitmap readFileBitmap(final String photoPath) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int sW = size.x;
        int sH = size.y;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        int iH = options.outHeight;
        int iW = options.outWidth;

        // Halve the resolution when the image has more pixels than the screen
        int inSampleSize=1;
        // Only 1 or 2 is chosen. A 1080x1920 screen has 2,073,600 pixels; a 4000x3000 photo has
        // 12,000,000, so it decodes at 2000x1500.
        if(iH*iW > sW*sH) inSampleSize=2;
        Log.d(TAG, "sW:" + sW + " sH:" + sH + " iW:" + iW + " iH:" + iH + " inSampleSize:" + inSampleSize);
        return readFileBitmap(photoPath,inSampleSize);
    }

    /**
     * Doubles the sample size until the sampled pixel count is at most twice the target area. For
     * a 4000x3000 image and a 1000x1000 target: 12,000,000 > 2,000,000 gives 2; 3,000,000 >
     * 2,000,000 gives 4; 750,000 stops the loop, so the sample size is 4.
     */
    public Bitmap readFileBitmap(final String photoPath, int disWidth, int disHeight) {
        int inSampleSize = 1;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        int iH = options.outHeight;
        int iW = options.outWidth;
        while (iH * iW > 2 * disWidth * disHeight) {
            inSampleSize *= 2;
            iH /= 2;
            iW /= 2;
        }
        // iW and iH here are the sizes after halving, which approximate the decoded size, not the
        // file's own size.
        Log.d(TAG, "disWidth:" + disWidth + " disHeight:" + disHeight + " iW:" + iW + " iH:" + iH + " inSampleSize:" + inSampleSize);
        return readFileBitmap(photoPath, inSampleSize);
    }

    /**
     * Always writes JPEG at quality 100, whatever extension newFile has. The stream is closed
     * before the scan broadcast so the media scanner reads a complete file.
     */
    public void copyImageToFile(Bitmap bitmap, File newFile) throws IOException {
        final OutputStream output = new FileOutputStream(newFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        output.flush();
        output.close();
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        final Uri contentUri = Uri.fromFile(newFile);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    /**
     * Snaps an angle in degrees to a quarter turn. Angles strictly between 45 and 135 give 90, 135
     * up to but not including 225 give 180, and 225 up to but not including 315 give 270. Anything
     * else, including exactly 45, 315 and above, or negative values, gives 0. For example, 100
     * becomes 90. Unlike rotateImageByOrientation, a null bitmap throws here, and the input bitmap
     * is not recycled.
     */
    public Bitmap rotateImageIfRequired(Bitmap bitmap, int orientation) {
        Log.d(TAG, "rotateImageIfRequired: " + orientation);
        int degrees=0;
        if (orientation > 45 && orientation < 135) {
            degrees=90;
        } else if(orientation>=135 && orientation<225){
            degrees=180;
        }else if(orientation>=225 && orientation<315){
            degrees=270;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The input is recycled after scaling, so the caller must not draw or reuse it afterwards. A
     * null input returns null.
     */
    public static Bitmap resizeImage(Bitmap image, int width, int height) {
        Bitmap retImage = null;
        if (image != null) {
            retImage = Bitmap.createScaledBitmap(image, width, height, true);
            image.recycle(); //remove from memory
        }
        return retImage;
    }

    /**
     * When the own package lookup fails, this returns a new PackageInfo with default fields
     * instead of null.
     */
    public static PackageInfo getPackageInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = new PackageInfo();
            packageInfo.packageName = "";
        }
        return packageInfo;
    }

    /**
     * Returns null when the folder is missing, otherwise matches by name suffix sorted in reverse
     * path order; a folder that cannot be listed gives an empty list.
     */
    public static List<File> readFiles(File folder, final String fileType) {
        List<File> files = null;
        if (folder.exists()) {
            files = new ArrayList<>();
            File[] filtered = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(fileType);
                }
            });
            if (filtered != null) files.addAll(Arrays.asList(filtered));
            // Sorting uses File's path comparison in reverse. For names that share a prefix
            // followed by getTimeStamp output, the newest file comes first.
            Collections.sort(files, Collections.reverseOrder());

        }
        return files;
    }

    /**
     * Resolves the string resource by name at run time. If no app_name exists, getIdentifier
     * returns 0 and getText throws Resources.NotFoundException.
     */
    public static String getAppName(Context ctx) {
        Resources appR = ctx.getResources();
        CharSequence appName = appR.getText(appR.getIdentifier("app_name", "string", ctx.getPackageName()));
        return appName.toString();
    }

    /**
     * mkdir creates only the last path level, and its result is not checked before the folder is
     * returned.
     */
    public File getRootFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(ctx.getString(R.string.root_folder));
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }

    /**
     * A null input returns null. For angles that are not multiples of 90, the result grows to the
     * bounding box of the rotated image.
     */
    public static Bitmap rotateBitmap(Bitmap bitmapOrg, int degrees) {
        Bitmap rotatedBitmap = null;
        if (bitmapOrg != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            rotatedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
        }
        return rotatedBitmap;
    }

    /**
     * DIRECTION_VERTICAL mirrors top to bottom and DIRECTION_HORIZONTAL mirrors left to right. Any
     * other type returns the same src object. The source bitmap is not recycled.
     */
    public static Bitmap flipBitmap(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        if (type == DIRECTION_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == DIRECTION_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }

        src = Bitmap.createBitmap(src, 0, 0,
                src.getWidth(), src.getHeight(), matrix, true);
        return src;
    }

    public static final int DIRECTION_VERTICAL = 1;
    public static final int DIRECTION_HORIZONTAL = 2;

    /**
     * Uses the same angle mapping as rotateImageIfRequired but goes through rotateBitmap, so a
     * null bitmap returns null instead of throwing.
     */
    public Bitmap rotateImageByOrientation(Bitmap bitmap, int orientation) {
        Log.d(TAG, "rotateImageIfRequired: " + orientation);
        int degrees=0;
        if (orientation > 45 && orientation < 135) {
            degrees=90;
        } else if(orientation>=135 && orientation<225){
            degrees=180;
        }else if(orientation>=225 && orientation<315){
            degrees=270;
        }
        return rotateBitmap(bitmap, degrees);
    }

    /**
     * A fixed-width pattern such as yyyyMMdd_HHmmss sorts in time order when compared as text,
     * with one-second resolution.
     */
    public static String getTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    /**
     * Does nothing if the destination already exists; a failed copy closes its channels and
     * removes the partial destination, so a later copy is not skipped.
     */
    public static void copyFile(File srcFile, File destFile) {
        if (!destFile.exists()) {
            FileChannel source = null;
            FileChannel destination = null;
            try {
                source = new FileInputStream(srcFile).getChannel();
                destination = new FileOutputStream(destFile).getChannel();

                if (destination != null && source != null) {
                    // Copies source.size() bytes starting at position 0 of the destination in a
                    // single transferFrom call.
                    destination.transferFrom(source, 0, source.size());
                }
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (source != null) source.close();
                } catch (IOException ignored) {
                }
                try {
                    if (destination != null) destination.close();
                } catch (IOException ignored) {
                }
                destFile.delete();
            }
        }
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread. The toast is centered
     * and uses the short duration.
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * startOffset is a delay in milliseconds before the animation starts. A null view is ignored
     * without loading the animation.
     */
    public static void PlayAnim(View view, Context context, int animationid, int startOffset) {
        if (view != null) {
            Animation myanim = AnimationUtils.loadAnimation(context, animationid);
            myanim.setStartOffset(startOffset);
            view.startAnimation(myanim);
        }
    }

    /**
     * Returns a quarter-turn count from 0 to 3, not degrees; multiply by 90 for rotateBitmap. For
     * example, ORIENTATION_ROTATE_270 becomes 3, which is 270 degrees. Mirrored or transposed EXIF
     * values, a null path and an unreadable file all give 0.
     */
    public static int readRotation(String path) {
        int imageOrientation = 0;
        if (path != null) {
            ExifInterface exif;
            try {
                exif = new ExifInterface(path);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        imageOrientation = 1;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        imageOrientation = 2;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        imageOrientation = 3;
                        break;
                    default:
                        break;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageOrientation;
    }
}
