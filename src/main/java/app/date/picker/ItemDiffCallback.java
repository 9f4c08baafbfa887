/*
 * Lets DiffUtil compare an old and a new list of identifiable items position by position when it
 * computes updates for a list view.
 */
package app.date.picker;

import app.data.Identifiable;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * areItemsTheSame matches items by identifier. areContentsTheSame compares whole items to detect
 * changed contents.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {

    public final List<Identifiable> oldList;
    public final List<Identifiable> newList;

    public ItemDiffCallback(List<? extends Identifiable> oldList,
            List<? extends Identifiable> newList) {
        // A null oldList ends in an exception here; newList is stored as given.
        if (oldList == null) {
            Intrinsics.checkNotNullParameter(oldList, "oldList");
            throw null;
        }
        // The lists are held by reference, so DiffUtil reads the caller's lists as they stand when
        // the diff runs.
        this.oldList = (List<Identifiable>) oldList;
        this.newList = (List<Identifiable>) newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition)
                .identifier;
        Object newItem = newList.get(newItemPosition)
                .identifier;
        // Intrinsics.areEqual is null-aware, so two items that both have a null identifier count
        // as the same item.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition),
                newList.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }
}
