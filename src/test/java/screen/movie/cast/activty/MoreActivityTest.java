/*
 * Checks that the 更多推荐 list shows a slice of the rows returned by SQLdm.queryWallpaperList and
 * that tapping a row opens ArticleDetailActivity with that row.
 */
package screen.movie.cast.activty;

import static org.junit.Assert.*;
import static screen.movie.cast.TestSupport.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screen.movie.cast.R;
import screen.movie.cast.adapter.HomeAdapter;
import screen.movie.cast.entity.DataModel;
import screen.movie.cast.util.SQLdm;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** 更多推荐 lists rows 10 to 199; a tap opens that article. */
    @Test
    public void listsRowsTenTo199AndOpensOne() {
        ads(true, 0);
        RecyclerView list = start(MoreActivity.class).findViewById(R.id.list);
        List<DataModel> rows = SQLdm.queryWallpaperList();
        List<DataModel> shown = ((HomeAdapter) list.getAdapter()).getData();
        // Indexes 10 through 199 inclusive make 190 rows, so shown index 0 maps to row 10 and
        // shown index 189 to row 199.
        assertEquals(190, shown.size());
        assertEquals(rows.get(10).getId(), shown.get(0).getId());
        assertEquals(rows.get(199).getId(), shown.get(189).getId());
        assertTrue(texts(row(list, 0)).contains(rows.get(10).getTitle()));
        row(list, 0).performClick();
        Intent next = next();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped DataModel travels as the serializable "model" extra; matching ids shows the
        // right row was passed.
        assertEquals(rows.get(10).getId(), ((DataModel) next.getSerializableExtra("model")).getId());
    }
}
