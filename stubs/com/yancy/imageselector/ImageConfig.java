// Stand-in for ImageSelector's ImageConfig (com.yancy.imageselector): the picker's settings built
// with Builder. The picker here is a plain single-choice list, so only the ImageLoader is kept;
// the other setters take their values and ignore them.
package com.yancy.imageselector;

public class ImageConfig {
    final ImageLoader imageLoader;

    private ImageConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static class Builder {
        private final ImageLoader imageLoader;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelectMaxSize(int max) {
            return this;
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder filePath(String path) {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(imageLoader);
        }
    }
}
