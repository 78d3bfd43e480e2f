// Stand-in for LitePal's ClusterQuery (LitePal is not served): the rows matching a where(...)
// condition, with ? placeholders bound to the values that follow it.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, null, null);
    }
}
