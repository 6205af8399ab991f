// Stands in for LitePal's org.litepal.crud.LitePalSupport (no registry serves LitePal): base class of
// the stored models; save, update and delete write the model's row through Table.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id once saved or loaded, 0 before; Table also copies it into the model's own "id" field. */
    long baseObjId;

    /** Inserts the model as a new row, or writes its row again when it is already saved. */
    public boolean save() {
        Table table = Table.of(getClass());
        if (baseObjId > 0) {
            return table.update(this, baseObjId) > 0;
        }
        long id = table.insert(this);
        if (id != -1) {
            table.setId(this, id);
        }
        return id != -1;
    }

    /** Writes every column of the model into the row with the given id; returns the rows changed. */
    public int update(long id) {
        return Table.of(getClass()).update(this, id);
    }

    /** Deletes the model's row; returns the rows deleted (0 when it was never saved). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Table.of(getClass()).delete(baseObjId);
        baseObjId = 0;
        return rows;
    }
}
