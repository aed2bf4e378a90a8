// Stand-in replacement for the media picker's PickerMediaParameter (com.quexin.pickmedialib): what
// to pick (pictures by default), how many at most (1 by default) and the request code that comes
// back with the result.
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    private String type = "image/*";
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickerMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public String getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
