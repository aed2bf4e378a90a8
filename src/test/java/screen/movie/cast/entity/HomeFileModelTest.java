/*
 * Table test of HomeFileModel.setFlagAndIcon, where each row gives a file name, the expected flag
 * and the expected icon resource. Matching ignores case, as a.PDF shows. A null name gets flag 1
 * with the unknown icon, and unknown or missing extensions get 10. Pictures get flag 9 and icon 0.
 */
package screen.movie.cast.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFileModelTest {

    /** Each kind of file gets its flag and icon; pictures show themselves. */
    @Test
    public void kindsGetFlagAndIcon() {
        Object[][] cases = {{null, 1, R.mipmap.ic_file_unknown}, {"a.rar", 1, R.mipmap.ic_iswj}, {"a.PDF", 2, R.mipmap.ic_file_pdf},
                {"a.docx", 3, R.mipmap.ic_file_word}, {"a.ppt", 4, R.mipmap.ic_file_ppt}, {"a.xlsx", 5, R.mipmap.ic_file_excel},
                {"a.mp4", 6, R.mipmap.ic_file_video}, {"a.flac", 7, R.mipmap.ic_file_music}, {"a.txt", 8, R.mipmap.ic_file_text},
                {"a.jpg", 9, 0}, {"a.xyz", 10, R.mipmap.ic_file_unknown}, {"README", 10, R.mipmap.ic_file_unknown}};
        for (Object[] c : cases) {
            HomeFileModel model = new HomeFileModel();
            model.setFileName((String) c[0]);
            model.setFlagAndIcon();
            // The name, with null printed as "null", is the assertion message, so a failing row
            // can be identified.
            assertEquals(c[0] + "", c[1], model.getFlag());
            assertEquals(c[0] + "", c[2], model.getIcon());
        }
    }
}
