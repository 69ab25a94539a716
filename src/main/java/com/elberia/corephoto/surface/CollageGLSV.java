/*
 * Renders a photo collage on the GL thread: each image overlay is drawn into its own viewport
 * taken from the current split, over an optional full-surface pattern background, then covered by
 * a mask that paints the border color or pattern and the rounded corners. The split's viewport
 * rectangles are normalized; their right and bottom values are read as width and height fractions
 * and scaled by the surface size, both when drawing and when sizing overlays in addOverlays and
 * updateOverlays. Border width, radius and color come from preferences, and updateBgBorder decodes
 * a packed int into either a solid color or a pattern index. A touch maps to a part index kept in
 * curIndex, which drawFrame uses to draw a selection frame around that part.
 */
package com.elberia.corephoto.surface;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.elberia.corephoto.controller.MultiTouchController;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.listener.GLSVListener;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.pattern.Pattern;
import com.elberia.corephoto.surface.operation.split.AbstractSplit;
import com.elberia.corephoto.surface.operation.split.GeneralFC;
import com.elberia.corephoto.surface.operation.split.ISplit;
import com.elberia.corephoto.surface.overlay.OpenGLOverlay;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.collage.BgOverlay;
import com.elberia.corephoto.surface.overlay.collage.MaskOverlay;
import com.elberia.corephoto.surface.overlay.collage.PartOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CollageGLSV extends EditorBaseGLSV {

    /**
     * Created in onSurfaceCreated. It is drawn once over the whole surface when a pattern is
     * chosen, and again as the background of every part.
     */
    protected BgOverlay bgOverlay;
    //边框宽度
    protected float borderWidth;
    //边框弧度
    protected float borderRadius;
    //是否是纯色－(true－纯色 false－纹理)
    protected boolean isColor;
    //圆角遮罩
    protected MaskOverlay maskOverlay;
    //当前分割
    protected ISplit curSplit;
    //拼接模板
    protected List<IOperation> patterns;
    //选中索引
    protected int curIndex;

    public CollageGLSV(Context context) {
        this(context, null);
    }

    /**
     * The base constructor already set the background color and the default font texture id; here
     * the font id becomes 1, the split starts with a single part, and curIndex -1 means no part is
     * selected.
     */
    public CollageGLSV(Context context, GLSVListener listener) {
        super(context, listener);

        //文字纹理ID
        fontTextureID = 1;
        //边框宽度
        borderWidth = CfManager.getInstance().getPrefValue(AppConstants.PREF_BG_BORDER_WIDTH,
                AppConstants.DEFAULT_BORDER_WIDTH);
        //边框弧度
        borderRadius = CfManager.getInstance().getPrefValue(AppConstants.PREF_BG_BORDER_RADIUS,
                AppConstants.DEFAULT_BORDER_RADIUS);
        //分割
        curSplit = new GeneralFC(1);
        //模板
        patterns = loadPatternOperations();
        //索引
        curIndex = -1;
    }

    /**
     * Only the split is recomputed; overlay sizes follow the new parts only after updateOverlays
     * runs.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        //边框宽度
        curSplit.setBorderWidth(borderWidth);
        //更新part
        curSplit.updateParts();
    }

    /**
     * Only stored; drawFrame reads it on every frame, so it applies from the next render.
     */
    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
    }

    /**
     * The argument must be an AbstractSplit or the cast throws; the stored border width is pushed
     * into the new split before its parts are computed.
     */
    public void setSplit(IOperation split) {
        curSplit = (AbstractSplit)split;
        //设置边框宽度
        curSplit.setBorderWidth(borderWidth);
        //更新part
        curSplit.updateParts();

    }

    public void resetPos() {
        if (null != overlays) {
            // The cast holds because addOverlays in this class adds only PartOverlay objects.
            for (Overlay ol : overlays)
                ((PartOverlay)ol).resetPos();
        }
    }

    public void updateOverlays() {
        // Sizes are updated only when there is exactly one overlay per part. For example, on a
        // 1080x1080 surface a part with right 0.5 and bottom 1 gives updateWH(540, 1080).
        if (null != overlays && overlays.size() == curSplit.getPartCount()) {
            for (int i = 0; i < curSplit.getPartCount(); i++) {
                RectF rect = curSplit.getViewPort(i);
                Overlay img = overlays.get(i);
                img.updateWH((int)(surWidth * rect.right), (int)(surHeight * rect.bottom));
            }
        }
    }

    public void updateBgBorder() {
        final int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_BORDER_COLOR, AppConstants.DEFAULT_BORDER_COLOR);
        // The top byte selects the mode: 0 means a solid RGB color in the low 24 bits, and 1 means
        // those bits hold a pattern index; any other value leaves the state unchanged. For
        // example, 0x00FF8000 gives r=1, g≈0.502, b=0.
        int type = (curColor >> 24) & 0xff;
        if (type == 0) {
            isColor = true;
            // The solid color overwrites the same r, g, b that drawFrame uses as the clear color
            // and as the mask color.
            b = curColor & 0xff;
            g = (curColor >> 8) & 0xff;
            r = (curColor >> 16) & 0xff;
            r /= 255f; g /= 255f; b /= 255f;
        }
        else if (type == 1) { //纹理
            isColor = false;
            // The index is taken from the list built by loadPatternOperations, so 0x01000003
            // selects patterns.get(3), which is Pattern(4).
            final int patternPos = (curColor & 0xffffff);
            // Queued because bgOverlay is created and drawn on the GL thread.
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    bgOverlay.setOperations(patterns.get(patternPos));
                }
            });
        }
    }

    @Override
    public void addOverlays(final File... files) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Each file becomes a PartOverlay sized to the viewport of the part with the same
                // index; a null file gives a null path. Texture ids start at 2, so three files get
                // ids 2, 3 and 4. Overlays are appended and not loaded here.
                if (null != files) {
                    for (int i = 0; i < files.length; i++) {
                        String path = null;
                        if (null != files[i])
                            path = files[i].getAbsolutePath();
                        int textId = i + 2;
                        RectF rect = curSplit.getViewPort(i);
                        OpenGLOverlay img = new PartOverlay(path, (int)(surWidth * rect.right), (int)(surHeight * rect.bottom), textId);
                        overlays.add(img);
                        curOverlay = (OpenGLOverlay)overlays.get(0);
                    }
                }
            }
        });
    }

    @Override
    public void loadOverlays() {
        // Unlike the base version, this does not resize overlays to the full surface, because each
        // part keeps the size of its own viewport.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                for (Overlay overlay : overlays) {
                    overlay.load();
                }
                listener.onImagesLoaded();
            }
        });
    }

    //创建了surface之后调用此方法
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //创建mask图层（圆角矩）
        maskOverlay = new MaskOverlay();
        // Both are created before super, so they already exist when the base notifies
        // listener.onSurfaceCreated.
        bgOverlay = new BgOverlay();
        super.onSurfaceCreated(gl, config);
    }

    //当surface大小改变时调用此方法：初始化状态或者view位置和大小改变时调用
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored first because updateOverlays reads it. The base then queues
        // loadOverlays (this class's version) and requests a render.
        surWidth = width;
        surHeight = height;
        updateOverlays();
        resetPos();
        super.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void drawFrame() {
        // A full-surface viewport is set for the pattern background; each part later narrows it.
        GLES20.glViewport(0, 0, (int)surWidth, (int)surHeight);
        GLES20.glClearColor(r, g, b, 1);
        //清屏
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        //定义背景
        if (!isColor) {
            // Pattern mode is on only for this full-surface draw, and it is switched off again
            // before the per-part background draws.
            bgOverlay.setIsPattern(true);
            bgOverlay.draw();
            bgOverlay.setIsPattern(false);
        }
        //遍历拼接的图层
        int size = overlays.size();
        // Parts with zero width or height are skipped. For example, on a 1000x800 surface a rect
        // with left 0.5, top 0, right 0.5 and bottom 1 gives the viewport (500, 0, 500, 800).
        for (int i = 0; i < size; i++) {
            Overlay ol = overlays.get(i);
            RectF rf = curSplit.getViewPort(i);
            float width = rf.right * surWidth;
            float height = rf.bottom * surHeight;
            if (width > 0 && height > 0) {
                GLES20.glViewport((int)(rf.left * surWidth), (int)(rf.top * surHeight), (int)width, (int)height);
                //背景
                bgOverlay.draw();
                //画图
                ol.draw();
                //画框
                maskOverlay.setIsColor(isColor);
                maskOverlay.setColor(r, g, b);
                // The shorter side gets the ratio, so a 500x800 part gives setWH(1, 0.625).
                if (width > height)
                    maskOverlay.setWH(height / width, 1);
                else
                    maskOverlay.setWH(1, width / height);
                // The radius is rescaled to the part's width: with borderRadius 0.05, surWidth
                // 1000 and width 500, the mask gets 0.1.
                maskOverlay.setRadius(borderRadius * surWidth / width);
                maskOverlay.draw();
            }
        }
        //选中框
        if (!requestToCapture && curIndex >= 0) {
            RectF rf = curSplit.getViewPort(curIndex);
            float width = rf.right * surWidth;
            float height = rf.bottom * surHeight;
            if (width > 0 && height > 0) {
                // The viewport grows by 5 px on each side, and the 4 px thickness is given as a
                // fraction of the part's size; a width of 500 gives 0.008.
                GLES20.glViewport((int) (rf.left * surWidth) - 5, (int) (rf.top * surHeight) - 5, (int) width + 10, (int) height + 10);
                int bw = 4;
                borderOverlay.setWH(bw / width, bw / height);
                borderOverlay.draw();
            }
        }
    }

    @Override
    public Overlay getDraggableObjectAtPoint(MultiTouchController.PointInfo touchPoint) {
        Overlay ol = null;
        // A hit on a text overlay returns early with curIndex still -1, so no part frame is drawn.
        curIndex = -1;
        for (int i = textOverlays.size()-1; i >= 0; i--) {
            Overlay overlay = textOverlays.get(i);  //TextOverlay
            if(overlay.containsPoint(touchPoint.getX() - (surWidth / 2), touchPoint.getY() - (surHeight / 2))) {
                return overlay;
            }
        }
        // The touch is normalized before the split lookup, so (750, 200) on a 1000x800 surface
        // becomes (0.75, 0.25). A negative index means no part was hit, and null is returned.
        curIndex = curSplit.getIndex(touchPoint.getX() / surWidth, touchPoint.getY() / surHeight);
        if (curIndex >= 0)
            ol = overlays.get(curIndex);
        return ol;
    }

    @Override
    public void selectObject(Overlay overlay, MultiTouchController.PointInfo touchPoint) {
        // The part index found during hit-testing is handed only to part overlays; text overlays
        // are passed on unchanged.
        if (overlay instanceof PartOverlay)
            ((PartOverlay)overlay).setCurIndex(curIndex);
        listener.onOverlaySelect(overlay);
        requestRender();
    }

    //region get and set
    public float getBorderWidth() {
        return borderWidth;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public List<IOperation> loadPatternOperations() {
        List<IOperation> patternOps = new ArrayList<>();
        // Pattern ids run from 1 to DEFAULT_PATTERN_COUNT, so list index p holds Pattern(p + 1).
        for (int i = 1; i <= AppConstants.DEFAULT_PATTERN_COUNT; i++) {
            patternOps.add(new Pattern(i));
        }
        return patternOps;
    }

    public int getCurIndex() {
        return curIndex;
    }

    /**
     * Any value of 0 or more makes drawFrame draw the selection frame for that part; -1 hides it.
     */
    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
    //endregion
}
