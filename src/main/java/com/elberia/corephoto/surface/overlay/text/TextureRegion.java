/*
 * Turns a pixel rectangle in a texture into 0–1 coordinates, e.g. x=32, width=32, texWidth=128
 * gives u1=0.25, u2=0.5.
 */
package com.elberia.corephoto.surface.overlay.text;

class TextureRegion {
	public float u1, v1;
	public float u2, v2;

	public TextureRegion(float texWidth, float texHeight, float x, float y, float width, float height) {
		this.u1 = x / texWidth;
		this.v1 = y / texHeight;
		this.u2 = this.u1 + width / texWidth;
		this.v2 = this.v1 + height / texHeight;
	}
}
