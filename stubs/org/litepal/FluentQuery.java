// Stands in for LitePal's org.litepal.FluentQuery (no registry serves LitePal): a query built by
// LitePal.select(...).order(...) and run by find(Class).
package org.litepal;

import org.litepal.crud.Table;

import java.util.List;

public class FluentQuery {

    private final String[] columns;
    private String orderBy;

    FluentQuery(String[] columns) {
        this.columns = columns;
    }

    /** An ORDER BY clause without the keywords, e.g. "creatTime desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.of(modelClass).find(modelClass, columns, orderBy);
    }
}
