// Stand-in replacement for LitePal's FluentQuery (org.litepal): a query built by LitePal.where(...)
// and LitePal.order(...), run by find(Class).
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    FluentQuery() {
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its arguments.
     */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, conditions, orderBy);
    }
}
