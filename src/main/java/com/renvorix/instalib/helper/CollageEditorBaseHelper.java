package com.renvorix.instalib.helper;

import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.menu.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Collage editor helper that offers only the Effect, Frame and Reso menus.
 */
public class CollageEditorBaseHelper extends com.elberia.corephoto.helper.CollageEditorBaseHelper {
    public CollageEditorBaseHelper(EditorBaseActivityHolder activity) {
        super(activity);
    }

    @Override
    protected List<IOperation> loadMenus(){
        List<IOperation> menus = new ArrayList<IOperation>();
        // Menu ids are assigned 1, 2 and 3 in list order, so reordering these lines changes each
        // menu's id.
        int i = 1;
        menus.add(new Menu("Effect", "thumbs/menus/menu_effect.png", i++));
        menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", i++));
        menus.add(new Menu("Reso", "thumbs/menus/menu_reso.png", i++));

        return menus;
    }
}
