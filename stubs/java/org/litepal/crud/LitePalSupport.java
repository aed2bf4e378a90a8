// Stand-in replacement for LitePal's LitePalSupport (org.litepal.crud): base class of the saved
// models. save() inserts the model's row and fills in its id, or updates the row when id is set.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.save(this);
    }
}
