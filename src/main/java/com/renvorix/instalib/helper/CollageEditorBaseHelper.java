/*
 * Replaces the core collage editor's menu list with three entries: effect, frame and resolution.
 * Each Menu is built from a label, an asset thumbnail path and an operation type constant
 * inherited from the base helper.
 */
package com.renvorix.instalib.helper;

import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.Menu;

import java.util.ArrayList;
import java.util.List;

public class CollageEditorBaseHelper extends com.elberia.corephoto.helper.CollageEditorBaseHelper {
    public CollageEditorBaseHelper(EditorBaseActivityHolder activity) {
        super(activity);
    }

    @Override
    protected List<IOperation> loadMenus(){
        // A new list is built on every call.
        List<IOperation> menus = new ArrayList<IOperation>();
        menus.add(new Menu("Effect", "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
        menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
        menus.add(new Menu("Reso", "thumbs/menus/menu_reso.png", OP_TYPE_RESOLUTION));

        return menus;
    }
}
