// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served):
// only the option types the app passes to CropImage.activity().
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
