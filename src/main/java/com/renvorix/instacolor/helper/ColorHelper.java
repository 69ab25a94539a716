/*
 * Drives the color collage editor. It builds the layout list and the three menus, reacts to menu
 * clicks and overlay selection, and passes each change to a ColorGLSV surface. onSurfaceCreated
 * hands inputFiles, curSplit and curFrame to the surface. randomOperations replaces the layout,
 * border, frame and part colors in one step. Those three fields live on in the helper between
 * calls, so a layout or frame picked earlier is applied again when the surface is recreated.
 */
package com.renvorix.instacolor.helper;

import android.content.Intent;
import android.graphics.Color;

import com.renvorix.instacolor.surface.ColorGLSV;
import com.elberia.corephoto.CameraBaseActivity;
import com.elberia.corephoto.GalleryActivity;
import com.renvorix.instalib.PhotoCollageBaseActivity;
import com.elberia.corephoto.helper.PhotoCollageBaseHelper;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.helper.part.PartCollageHelper;
import com.elberia.corephoto.helper.part.PartHelper;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.CfManager;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.operation.split.GeneralFC;
import com.elberia.corephoto.surface.operation.split.GeneralFR;
import com.elberia.corephoto.surface.operation.split.r5.R5Split;
import com.elberia.corephoto.surface.operation.split.r6.BLR6;
import com.elberia.corephoto.surface.operation.split.r6.BRR6;
import com.elberia.corephoto.surface.operation.split.r6.L2M2R2Split;
import com.elberia.corephoto.surface.operation.split.r6.TLR6;
import com.elberia.corephoto.surface.operation.split.r6.TRR6;
import com.elberia.corephoto.surface.operation.split.r6.U2M2D2Split;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.overlay.text.TextOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorHelper extends PhotoCollageBaseHelper {

    protected List<IOperation> patterns;

    /**
     * splits must be filled before templateIndex is used. Index 2 is the third entry of
     * loadSplits, GeneralFC(2, 2), and it becomes the starting layout when no split has been
     * chosen yet.
     */
    public ColorHelper(EditorBaseActivityHolder activity) {
        super(activity);
        splits = loadSplits();
        templateIndex = 2;
    }

    @Override
    protected void onOperationClick(int pos) {
        updateSelectedOp(pos);
        IOperation op = curOps.get(pos);
        switch (curOpType) {
            // A frame click loads that frame's texture instead of the base handling.
            case OP_TYPE_FRAME:
                // Keeping curFrame lets onSurfaceCreated and randomOperations hand the surface the
                // frame the user last picked or the one last drawn at random.
                curFrame = op;
                ((ColorGLSV)surfaceView).setFrame(op);
                surfaceView.requestRender();
                break;
            default:
                super.onOperationClick(pos);
                break;
        }
    }

    /**
     * Only the first input is replaced, and a null file is ignored. This method triggers no reload
     * itself; onSurfaceCreated is the place where inputFiles reaches the surface.
     */
    @Override
    public void changeImage(File src) {
        if (src != null) {
            // replace first image
            inputFiles[0] = src;
        }
    }

    @Override
    public void randomOperations() {
        curSplit = getRandomOperation(splits);
        int curColor = CfManager.getInstance().getPrefValue(AppConstants.PREF_BORDER_COLOR, AppConstants.DEFAULT_BORDER_COLOR);
        // The top byte of the stored border value chooses the kind of border. With 1 the low bits
        // are a pattern index; any other value means a plain RGB color.
        int type = (curColor >> 24) & 0xff;
        int color = 0;
        if (type == 1) {
            // For example, with 10 patterns and a random draw of 7, the stored value is
            // 0x01000007, so the next call sees type 1 again and keeps choosing patterns.
            int i = (int) (Math.random() * partBorderHelper.getPatternSize());
            // low bits hold the pattern index
            color = 0x01000000 + i;
        } else {

            Random rnd = new Random();
            color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // Clearing the alpha byte keeps the type byte at 0. For example, 0xFF123456 becomes
            // 0x00123456, so the next call keeps picking plain colors.
            color = color & 0x00ffffff;
        }
        CfManager.getInstance().setPrefValue(AppConstants.PREF_BORDER_COLOR, color);
        curFrame = getRandomOperation(frames);
        // The split is set before setFrame and randomColors so the surface works from the new
        // layout. updateBgBorder then picks up the border value stored above.
        surfaceView.setSplit(curSplit);
        surfaceView.updateOverlays();
        surfaceView.resetPos();
        ((ColorGLSV)surfaceView).setFrame(curFrame);
        ((ColorGLSV)surfaceView).randomColors();
        surfaceView.updateBgBorder();
        surfaceView.requestRender();
    }

    /**
     * load textures, set default val, etc.
     */
    @Override
    public void onSurfaceCreated() {
        // The surface's addOverlays and setSplit queue their work on the GL thread in this order,
        // so the photo size is known before the parts are built from it.
        showBusyLayer();
        surfaceView.addOverlays(inputFiles);
        if (curSplit == null) {
            curSplit = splits.get(templateIndex);
        }
        surfaceView.setSplit(curSplit);
        surfaceView.updateBgBorder();
        ((ColorGLSV)surfaceView).setFrame(curFrame);
    }

    @Override
    protected void createSurfaceView(EditorBaseGLSV surfaceView) {
        // A surface that is passed in is reused. Otherwise a new ColorGLSV is made with this
        // helper as its listener. The cast means any surface that is not a ColorGLSV throws
        // ClassCastException.
        if (surfaceView == null) {
            surfaceView = new ColorGLSV(activity, this);
        }
        this.surfaceView = (ColorGLSV) surfaceView;
        super.createSurfaceView(surfaceView);
    }

    @Override
    protected void createPartCollageHelper() {
        partCollageHelper = new PartCollageHelper((PhotoCollageBaseActivity) activity,
                surfaceView, CameraBaseActivity.class, null);
    }

    @Override
    protected List<IOperation> loadMenus() {
        List<IOperation> menus = new ArrayList<>();
        // Only the Frame menu is handled in onOperationClick; Layout and Border go to the base.
        menus.add(new Menu("Layout", "thumbs/menus/menu_layout.png", OP_TYPE_SPLIT));
        menus.add(new Menu("Border", "thumbs/menus/menu_border.png", OP_TYPE_BORDER));
        menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
        return menus;
    }

    @Override
    protected void goGallery() {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // The last saved output file goes with the intent so the gallery can open it.
        intent.putExtra(AppConstants.INTENT_FILE, outputFile);
        activity.startActivity(intent);
    }

    @Override
    public void onOverlaySelect(Overlay overlay) {
        // A null selection is ignored. Text overlays are handled by partTextHelper and every other
        // overlay by this helper. The menu is only swapped when the handler changes, and the old
        // handler gets onLeave first, so selecting another overlay of the same kind does not show
        // the menu again.
        if (overlay != null) {
            PartHelper partHelper;
            if (overlay instanceof TextOverlay) {
                partHelper = partTextHelper;
            } else {
                partHelper = this;
            }
            if (curPartHelper != partHelper) {
                if (curPartHelper != null) {
                    curPartHelper.onLeave();
                }
                curPartHelper = partHelper;
                curPartHelper.showMenu(overlay);
            }
        }
    }

    /**
     * The order of this list is significant because templateIndex is a position in it. It holds 17
     * layouts, and randomOperations picks any one of them.
     */
    private List<IOperation> loadSplits() {
        List<IOperation> ops = new ArrayList<>();
        ops.add(new GeneralFC(1));
        ops.add(new R5Split());
        ops.add(new GeneralFC(2, 2));
        ops.add(new GeneralFC(3, 3, 3));
        ops.add(new GeneralFC(4, 4, 4, 4));
        ops.add(new GeneralFC(5, 5, 5, 5, 5));
        ops.add(new GeneralFC(6, 6, 6, 6, 6, 6));
        ops.add(new GeneralFC(1, 1));
        ops.add(new GeneralFR(1, 1));
        ops.add(new GeneralFC(3, 3));
        ops.add(new GeneralFC(2, 2, 2));
        ops.add(new BLR6());
        ops.add(new BRR6());
        ops.add(new TLR6());
        ops.add(new TRR6());
        ops.add(new L2M2R2Split());
        ops.add(new U2M2D2Split());
        return ops;
    }

}
