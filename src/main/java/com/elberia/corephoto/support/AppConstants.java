/*
 * Shared keys and default values for the app: Intent extra names, action strings, image file
 * suffixes, SharedPreferences keys, and defaults for fonts, borders, colors and the free collage.
 */
package com.elberia.corephoto.support;

public class AppConstants {
    /**
     * Each extra key's value is the same as its constant name, so a sender and a receiver match
     * only when both use these constants or the same literal.
     */
    public static final String INTENT_DEST_ACTIVITY = "INTENT_DEST_ACTIVITY";
    public static final String INTENT_FILE = "INTENT_FILE";
    public static final String INTENT_FILES = "INTENT_FILES";
    public static final String INTENT_TEMPLATE_INDEX = "INTENT_TEMPLATE_INDEX";
    public static final String INTENT_TEMPLATE_TYPE = "INTENT_TEMPLATE_TYPE";
    public static final String INTENT_PATHS = "INTENT_PATHS";
    public static final String INTENT_POSITION = "INTENT_POSITION";
    public static final String INTENT_SKIP_ACTIVITY = "INTENT_SKIP_ACTIVITY";

    public static final String INTENT_CAMERA_FOR_COLLAGE = "INTENT_CAMERA_FOR_COLLAGE";
    public static final String INTENT_DONE_TO_FINISH = "INTENT_DONE_TO_FINISH";
    public static final String INTENT_FINISH_ITSELF = "INTENT_FINISH_ITSELF";

    /**
     * Each suffix includes its leading dot, so it works with a plain endsWith test like the one in
     * AppUtils.readFiles.
     */
    public static final String JPEG_FILE_SUFFIX = ".jpg";
    public static final String PNG_FILE_SUFFIX = ".png";
    public static final String GIF_FILE_SUFFIX = ".gif";


    public static final String ACTION_MULTIPLE_PICK = "ACTION_MULTIPLE_PICK";
    public static final String ACTION_PICK = "ACTION_PICK";

    /**
     * A package name in the form AppUtils.isPackageExisted takes when it checks whether that app
     * is installed.
     */
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    public static final int DEFAULT_FRAME_COUNT = 62;

    public static final int DEFAULT_PATTERN_COUNT = 97;

    public static final float MIN_BORDER_RADIUS = 0.0f;

    public static final String FOLDER_FONT = "fonts";    

    /**
     * Font scale bounds as floats; MIN_FONT_SCALE is half of DEFAULT_FONT_SCALE.
     */
    public static final float DEFAULT_FONT_SCALE = 1.0f;
    public static final float MIN_FONT_SCALE = 0.5f;
    public static final float RANGE_FONT_SCALE = 3.0f;
    public static final int DEFAULT_TEXT_SIZE = 128;
    public static final int DEFAULT_TEXT_PADDING = 5;
    public static final int DEFAULT_TEXT_COLOR = 0xffffff;
    /**
     * The path begins with the FOLDER_FONT value, so it names a file inside that same folder.
     */
    public static final String DEFAULT_FONT_PATH = "fonts/Limelight-Regular.ttf";

    /**
     * Keys of the kind CfManager's typed getPrefValue and setPrefValue take; read a key with the
     * same type it was stored with, or SharedPreferences throws ClassCastException.
     */
    public static final String PREF_RESOLUTION_INDEX = "PREF_RESOLUTION_INDEX";
    public static final String PREF_EFFECT_ID = "PREF_EFFECT_ID";
    public static final String PREF_FRAME_ID = "PREF_FRAME_ID";
    public static final String PREF_BOKEH_ID = "PREF_BOKEH_ID";
    public static final String PREF_BORDER_COLOR = "PREF_BORDER_COLOR";
    public static final String PREF_TEXT_COLOR = "PREF_TEXT_COLOR";
    public static final String PREF_BG_COLOR = "PREF_BORDER_COLOR";

    public static final String PREF_BG_BORDER_WIDTH = "PREF_BG_BORDER_WIDTH";
    public static final String PREF_BG_BORDER_RADIUS = "PREF_BG_BORDER_RADIUS";

    public static final String PREF_SHAKE_RANDOM = "PREF_SHAKE_RANDOM";
    public static final String PREF_SHOW_AFTER_CAPTURE = "PREF_SHOW_AFTER_CAPTURE";

    /**
     * Fallback values whose names match the preference keys above; passing one as getPrefValue's
     * default returns it until a value has been stored under that key.
     */
    public static final int DEFAULT_RESOLUTION_INDEX = 1;
    public static final float DEFAULT_BORDER_WIDTH = 0.02f;
    public static final float DEFAULT_BORDER_RADIUS = 0.02f;
    public static final float RANGE_BORDER_RADIUS = 0.2f;

    public static final int DEFAULT_BORDER_COLOR = 0xffffff;
    public static final int DEFAULT_BG_COLOR = 0xffffff;

    public static final int DEFAULT_FREE_COLLAGE_BG_COLOR = 0x7DADE6;

    public static final String PREF_FREE_COLLAGE_BG_COLOR = "PREF_FREE_COLLAGE_BG_COLOR";
    public static final String PREF_FREE_COLLAGE_FG_FRAME = "PREF_FREE_COLLAGE_FG_FRAME";
    public static final String PREF_FREE_COLLAGE_BG_FRAME = "PREF_FREE_COLLAGE_BG_FRAME";

    public static final int DEFAULT_FREE_COLLAGE_FG_FRAME = 2;
    public static final int DEFAULT_FREE_COLLAGE_BG_FRAME = 2;

    public static final int TAB_GRID = 1;
    public static final int TAB_SPLIT = 2;

    public static final int DEFAULT_FONT_TEXTURE_ID=7;
    public static final int TOTAL_TEXTURE_8= 8;

}
