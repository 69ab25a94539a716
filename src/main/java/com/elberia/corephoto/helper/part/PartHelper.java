/*
 * Base for the editor's panel helpers. It binds the activity's operations and menus containers,
 * builds the menu list through loadMenus, and routes a selected overlay into the shared menu
 * display. Subclasses override loadMenus and the click callbacks. onLeave lets a back action first
 * close open views, then clear the selection.
 */
package com.elberia.corephoto.helper.part;

import android.view.ViewGroup;

import com.elberia.corephoto.R;
import com.elberia.corephoto.helper.UIHelper;
import com.elberia.corephoto.helper.holder.EditorBaseActivityHolder;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class PartHelper extends UIHelper {
	protected EditorBaseGLSV surfaceView;
	protected Overlay selectedOverlay;

	protected List<IOperation> menus;

	public PartHelper(EditorBaseActivityHolder activity, EditorBaseGLSV surfaceView) {
		super();

		this.activity = activity;
		this.surfaceView = surfaceView;

		// Called from the constructor, so a subclass override runs before the subclass's own
		// fields are assigned and must not read them.
		menus = loadMenus();

		operationsLl = (ViewGroup) activity.findViewById(R.id.operations_ll);
		menusLl = (ViewGroup) activity.findViewById(R.id.menus_ll);
		viewStack = new ArrayList<>();

		menuBgColor = R.color.bg_main_color;
	}

	public void showMenu(Overlay overlay) {
		selectedOverlay = overlay;
		curOps = menus;
		showMenuList();
	}

	public boolean onLeave() {
		boolean anythingDismiss = dismissViewModal();
		curOpType = OP_TYPE_EMPTY;
		// Selection is dropped only when nothing was open, so a first back closes the panel and a
		// second clears the overlay.
		if (!anythingDismiss) {
			selectedOverlay = null;
		}
		return anythingDismiss;
	}

	public IOperation getRandomOperation(List<IOperation>... opsList) {
		IOperation selectedOp = null;

		if (opsList != null) {
			if (opsList.length == 1) {
				// Math.random() lies in [0,1), so for 5 entries the index is 0 to 4; an empty list
				// makes get throw.
				selectedOp = opsList[0].get((int) (Math.random() * (opsList[0].size())));
			} else {
				// A list is chosen uniformly first, so items in shorter lists are picked more
				// often; a zero-length array lands here and throws.
				List<IOperation> selectedOps = opsList[(int) (Math.random() * opsList.length)];
				selectedOp = selectedOps.get((int) (Math.random() * selectedOps.size()));
			}
		}

		return selectedOp;
	}

	protected List<IOperation> loadMenus() {
		List<IOperation> menus = new ArrayList<IOperation>();

		return menus;
	}
}
