package com.elberia.corephoto.surface.operation.effect;

import com.elberia.corephoto.surface.operation.IOperation;

/**
 * An effect on the photo; its index is its place in the effect list.
 */
public interface IEffect extends IOperation {

	/**
	 * Set from the list position, so reordering the list means setting every index again.
	 */
	public void setIndex(int index);
}
