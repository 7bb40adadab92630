// Stand-in for ImageSelector's ImageConfig (com.yancy.imageselector): the picker's settings
// (colours, single or multiple choice, camera row, folder for photos taken) built with Builder.
package com.yancy.imageselector;

import android.graphics.Color;

public class ImageConfig {
    public final ImageLoader imageLoader;
    public final int steepToolBarColor;
    public final int titleBgColor;
    public final int titleSubmitTextColor;
    public final int titleTextColor;
    public final boolean mutiSelect;
    public final int maxSize;
    public final boolean showCamera;
    public final String filePath;
    public final int requestCode;

    private ImageConfig(Builder b) {
        imageLoader = b.imageLoader;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        titleTextColor = b.titleTextColor;
        mutiSelect = b.mutiSelect;
        maxSize = b.maxSize;
        showCamera = b.showCamera;
        filePath = b.filePath;
        requestCode = b.requestCode;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int steepToolBarColor = Color.BLACK;
        private int titleBgColor = Color.DKGRAY;
        private int titleSubmitTextColor = Color.WHITE;
        private int titleTextColor = Color.WHITE;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private boolean showCamera;
        private String filePath = "/ImageSelector/Pictures";
        private int requestCode = ImageSelector.IMAGE_REQUEST_CODE;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        /** Status bar colour. */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** Most images chosen in multiple-choice mode. */
        public Builder mutiSelectMaxSize(int max) {
            maxSize = max;
            return this;
        }

        /** One tap chooses the image and closes the picker. */
        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        /** Offers a "take a photo" row first. */
        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /** Folder, under external storage, where photos taken are saved. */
        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
