// Stand-in replacement for the media picker's PickerMediaResutl (com.quexin.pickmedialib): the
// picked items and the request code they were asked for with.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResutl {
    private final boolean picker;
    private final int requestCode;
    private final List<MediaModel> resultData;

    public PickerMediaResutl(boolean picker, int requestCode, List<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /**
     * True when the picker returned at least one item.
     */
    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
