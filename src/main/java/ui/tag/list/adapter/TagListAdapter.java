/*
 * Recycler adapter that shows tags as rows, each with a localized name and an image. updateTags
 * diffs the old list against the new one, swaps the backing list and then dispatches the changes.
 * onBindViewHolder reads the tag at the row's position, sends the row's click to the holder's
 * listener and picks the name for the system locale's language.
 */
package ui.tag.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalia.sports.app.footballmap.R;
import app.date.picker.ItemDiffCallback;
import app.data.Tag;
import app.tag.model.meta.Language;

import app.util.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TagListAdapter extends RecyclerView.Adapter {
    public final List<Tag> tags = new ArrayList<>();

    public final void updateTags(List<Tag> newTags) {
        // The diff is computed before tags is cleared, so the old side of the diff is the current
        // contents and not an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(tags, newTags));

        tags.clear();
        tags.addAll(newTags);

        // Dispatch comes after the swap, so positions rebound by RecyclerView read from the new
        // list.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_tag, parent, false);

        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;

        Tag tag = tags.get(position);

        // The listener is replaced on each bind, so a recycled row always reports the tag it is
        // showing now.
        holder.itemView.setOnClickListener(new TagItemClickListener(holder, tag));

        // Names are keyed by language code; a tag with no name for the system language gets the
        // platform's unknown-name string.
        String name = tag.namesMap.get(Language.Companion.fromSystemLocale().code());

        View itemView = holder.itemView;
        TextView nameView = (TextView) itemView.findViewById(R.id.textView_tag_list_name);
        if (name == null) {
            name = itemView.getContext().getString(android.R.string.unknownName);
        }
        nameView.setText(name);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView_item_list_tag_image);
        ExtensionsKt.loadImage(imageView, tag.imageUrl, null, R.drawable.ic_default_country);
    }
}
