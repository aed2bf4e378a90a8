/*
 * Checks HomeFileAdapter's check marks on two empty HomeFileModels in a plain RecyclerView. tap
 * clicks one row's check icon, then reads the drawable level of both rows into a two-character
 * string. For example, "21" means row 0 is at level 2 and row 1 at level 1, and the assertions
 * treat level 2 as checked and level 1 as unchecked. getCheckModels is compared with the rows
 * expected to be checked.
 */
package screen.movie.cast.adapter;

import static org.junit.Assert.assertEquals;
import static screen.movie.cast.TestSupport.row;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import screen.movie.cast.R;
import screen.movie.cast.entity.HomeFileModel;

@RunWith(RobolectricTestRunner.class)
public class HomeFileAdapterTest {

    /**
     * Set in the test before tap is used; tap reads rows 0 and 1 only.
     */
    private RecyclerView list;

    private String tap(int pos) {
        row(list, pos).findViewById(R.id.iv_item_home_file_check).performClick();
        String levels = "";
        for (int i = 0; i < 2; i++) {
            levels += ((ImageView) row(list, i).findViewById(R.id.iv_item_home_file_check)).getDrawable().getLevel();
        }
        return levels;
    }

    /** Multi mode checks and unchecks each tapped row; single mode keeps only the last. */
    @Test
    public void multiChecksManySingleKeepsOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<HomeFileModel> models = List.of(new HomeFileModel(), new HomeFileModel());
        HomeFileAdapter adapter = new HomeFileAdapter(models);
        // Both callbacks are empty; the test reads only the check state.
        adapter.setListener(new HomeFileAdapter.Listener() {
            public void onItemClick(HomeFileModel model, int position) {
            }

            public void onItemLongClick(HomeFileModel model, int position) {
            }
        });
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // In multi mode, tapping row 0 gives "21", then tapping row 1 gives "22" with both
        // checked, and tapping row 0 again unchecks it to give "12".
        assertEquals("21", tap(0));
        assertEquals("22", tap(1));
        assertEquals(models, adapter.getCheckModels());
        assertEquals("12", tap(0));
        // With row 1 still checked, single mode makes the tap on row 0 give "21", so the other
        // check is cleared.
        adapter.setSingle(true);
        assertEquals("21", tap(0));
        assertEquals(List.of(models.get(0)), adapter.getCheckModels());
    }
}
