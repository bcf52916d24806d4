/*
 * Holds what a frame-grid cell needs: the drawable id it shows and the position it reports when
 * tapped, both fixed at construction.
 */
package com.CyveVia.MultiPhotoEditor.model;

/**
 * One frame in a grid: its thumbnail drawable and the position that picks the full frame. The id
 * and name are given by the grids but read by nothing.
 */
public class frameslist {
    private final int image;
    private final int position;

    public frameslist(int id, String name, int image, int position) {
        this.image = image;
        this.position = position;
    }

    public int getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}
