package app.date.picker;

import app.data.Identifiable;

import e.t.d.n;

import i.o.c.h_2;

import java.util.List;

/**
 * b matches items by identifier. a compares whole items to detect changed contents.
 */
public final class ItemDiffCallback extends n.b {

    public final List<Identifiable> oldList;
    public final List<Identifiable> newList;

    public ItemDiffCallback(List<? extends Identifiable> oldList,
            List<? extends Identifiable> newList) {
        if (oldList == null) {
            h_2.f("oldList");
            throw null;
        }
        this.oldList = (List<Identifiable>) oldList;
        this.newList = (List<Identifiable>) newList;
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition)
                .identifier;
        Object newItem = newList.get(newItemPosition)
                .identifier;
        return h_2.a(oldItem, newItem);
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // This runs only for pairs already matched by identifier. It decides whether the row needs
        // rebinding.
        return h_2.a(oldList.get(oldItemPosition),
                newList.get(newItemPosition));
    }

}
