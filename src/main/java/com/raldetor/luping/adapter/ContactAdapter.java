/*
 * Binds contacts, each wrapped in a CNPinyin, into RecyclerView rows with a name and a flag. It
 * also supplies sticky section headers through StickyHeaderAdapter. A row's header id is its first
 * pinyin character, so consecutive rows that share that character fall under one header; the list
 * must already be sorted for each group to be contiguous. Row taps are passed to the optional
 * ItemClickListener with the contact.
 */
package com.raldetor.luping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.R;
import com.raldetor.luping.bean.Contact;
import com.raldetor.luping.utils.cn.CNPinyin;

import java.util.List;

/**
 * Rows of contacts (name and flag) sorted by pinyin, grouped under their first letter.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder>
        implements StickyHeaderAdapter<ContactAdapter.HeaderHolder> {
    /**
     * Kept by reference, so the caller's later changes to the list only show after a notify call.
     */
    private final List<CNPinyin<Contact>> list;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(Contact contact);
    }

    public ContactAdapter(List<CNPinyin<Contact>> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        Contact contact = list.get(position).data;
        holder.tvName.setText(contact.name);
        holder.ivFlag.setImageResource(contact.getResId());
        // The listener is read when the click happens, so one set after binding still receives
        // clicks; while it is null, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal first characters get equal ids and so share one header.
        return list.get(position).getFirstChar();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The header text is that same first character, taken from the first row of the group.
        holder.tvHeader.setText(String.valueOf(list.get(position).getFirstChar()));
    }

    /**
     * Each holder looks up its views once and reuses them on every rebind.
     */
    public static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivFlag;

        ContactHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivFlag = itemView.findViewById(R.id.ivFlag);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView tvHeader;

        HeaderHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }
    }
}
