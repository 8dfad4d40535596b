// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not served):
// the picker chooser, the crop request builder and its result, as the app calls them. The crop
// itself is done by CropImageActivity (a plain centre crop to the requested aspect and size).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The chooser here lists only apps that answer a get-content request for images, without the
 * library's camera entries. A null result intent gives a null picked uri rather than the library's
 * camera output uri. setGuidelines and setMultiTouchEnabled record nothing. The crop screen
 * started by start receives only the title, aspect ratio, fixed-aspect flag, minimum size and
 * requested size.
 */
public final class CropImage {

    /** The request code the crop result comes back under. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /** A chooser among the apps that can pick an image. */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(pick, null);
    }

    /** The picked image, or null when the picker returned none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result the crop screen returned, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    /** Collects the crop options and starts the crop screen. */
    public static final class ActivityBuilder {
        private final Uri source;
        final Options options = new Options();

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.title = title == null ? null : title.toString();
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            options.aspectX = x;
            options.aspectY = y;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            options.fixAspectRatio = fix;
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int width, int height) {
            options.minWidth = width;
            options.minHeight = height;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.requestedWidth = width;
            options.requestedHeight = height;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The crop options the builder collected. */
    static final class Options implements Parcelable {
        String title;
        int aspectX = 1;
        int aspectY = 1;
        boolean fixAspectRatio;
        int minWidth;
        int minHeight;
        int requestedWidth;
        int requestedHeight;

        Options() {
        }

        Options(Parcel in) {
            title = in.readString();
            aspectX = in.readInt();
            aspectY = in.readInt();
            fixAspectRatio = in.readInt() != 0;
            minWidth = in.readInt();
            minHeight = in.readInt();
            requestedWidth = in.readInt();
            requestedHeight = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(aspectX);
            dest.writeInt(aspectY);
            dest.writeInt(fixAspectRatio ? 1 : 0);
            dest.writeInt(minWidth);
            dest.writeInt(minHeight);
            dest.writeInt(requestedWidth);
            dest.writeInt(requestedHeight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Options> CREATOR = new Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel in) {
                return new Options(in);
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };
    }

    /** The cropped image's file. */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
