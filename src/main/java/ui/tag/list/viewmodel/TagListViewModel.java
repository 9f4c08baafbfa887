/*
 * Holds the Firestore queries and the tag list state for the tag screen. The constructor builds a
 * query on the tags collection ordered by names, a first page of it limited to 24, and a
 * SnapshotLiveData pager that starts on that first page. MoreTagsClickListener later hands the
 * pager the unlimited query. Mapped tags reach allTags and state through FetchTagsCoroutine, and
 * filterTags narrows allTags into a TagsFiltered state.
 */
package ui.tag.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.firestore.live.SnapshotLiveData;
import app.data.Tag;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TagListViewModel extends ViewModel {
    public final CollectionReference reference;
    public final Query defaultQuery;
    public final Query firstPageQuery;
    public final SnapshotLiveData pager;
    /**
     * All writes go through mutableState; state exposes the same object to observers as read-only
     * LiveData.
     */
    public final MutableLiveData<TagListState> mutableState;
    public final LiveData<TagListState> state;
    /**
     * Empty until the first snapshot is mapped, so filtering before then always posts Loading.
     */
    public List<Tag> allTags;

    public TagListViewModel() {
        CollectionReference reference = FirebaseFirestore.getInstance().collection("tags");
        this.reference = reference;

        Query query = reference.orderBy("names", Query.Direction.ASCENDING);
        defaultQuery = query;

        query = defaultQuery.limit(24L);
        firstPageQuery = query;

        pager = new SnapshotLiveData(firstPageQuery);

        mutableState = new MutableLiveData<>();
        state = mutableState;

        allTags = EmptyList.INSTANCE;
    }

    public final void filterTags(String filter) {
        // A tag is kept when any of its names matches the filter
        List<Tag> filteredTags = new ArrayList<>();
        for (Tag tag : allTags) {
            Collection<String> names = tag.namesMap.values();
            boolean matches = false;
            for (String name : names) {
                // Case-insensitive substring match: the filter "ger" keeps a tag with the name
                // "Germany" in any language. String.valueOf turns a null filter into the text
                // "null".
                if (StringsKt.contains(name, String.valueOf(filter), true)) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                filteredTags.add(tag);
            }
        }

        // An empty result posts Loading, which TagsObserver shows as the empty-filter message.
        if (!filteredTags.isEmpty()) {
            mutableState.setValue(new TagListState.TagsFiltered(filteredTags));
        } else {
            mutableState.setValue(TagListState.Loading.INSTANCE);
        }
    }
}
